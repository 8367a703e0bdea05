/*
 * Member shown in member grids. setId lets a placeholder bean carry a negative id such as -1,
 * which GroupMemberListAdapter draws as the add cell.
 */
package com.bravario.privatecloud.bean;

import java.io.Serializable;

// 成员，id 为负数时是列表中的加号或减号
public class MemberBean implements Serializable {
    private int id;
    private String name;
    private String headpic;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getHeadpic() {
        return headpic;
    }
}
