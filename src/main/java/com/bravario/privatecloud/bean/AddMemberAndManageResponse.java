/*
 * Reply to adding a member or manager, read only through its id.
 */
package com.bravario.privatecloud.bean;

// 添加成员或负责人的返回，id 大于 0 表示成功
public class AddMemberAndManageResponse {
    private int id;

    public int getId() {
        return id;
    }
}
