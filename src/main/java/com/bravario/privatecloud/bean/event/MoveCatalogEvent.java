package com.bravario.privatecloud.bean.event;

// 选中了移动的目标目录
public class MoveCatalogEvent {
    private int id;
    private String name;
    private int parentId;
    private String date;

    public MoveCatalogEvent(int id, String name, int parentId, String date) {
        this.id = id;
        this.name = name;
        this.parentId = parentId;
        this.date = date;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
