/*
 * Directory record whose fields are set only in the constructor. The move and create events
 * subclass it, so one type serves both as a list item and as a bus payload.
 */
package com.bravario.privatecloud.bean;

import java.io.Serializable;

// 一个目录，parentId 为 0 表示在根目录下
public class GetOwnAllCatalogResponse implements Serializable {
    private int id;
    private String name;
    private int parentId;
    private String date;

    public GetOwnAllCatalogResponse(int id, String name, int parentId, String date) {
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

    public int getParentId() {
        return parentId;
    }

    public String getDate() {
        return date;
    }
}
