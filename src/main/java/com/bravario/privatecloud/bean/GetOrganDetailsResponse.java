/*
 * A department with its name and two separate member lists: its leaders and its ordinary members.
 * It is read through getters only.
 */
package com.bravario.privatecloud.bean;

import java.util.List;

// 部门的名称、负责人与成员
public class GetOrganDetailsResponse {
    private String name;
    private List<MemberBean> teamLeaders;
    private List<MemberBean> members;

    public String getName() {
        return name;
    }

    public List<MemberBean> getTeamLeaders() {
        return teamLeaders;
    }

    public List<MemberBean> getMembers() {
        return members;
    }
}
