/*
 * Group chat details: its name, whether the current user owns it, and its member list. The getter
 * for the owner flag is named isIsOwner.
 */
package com.bravario.privatecloud.bean;

import java.util.List;

// 群聊的名称、成员，以及当前用户是否群主
public class GetGroupChatAllMembers {
    private String groupName;
    private boolean isOwner;
    private List<MemberBean> members;

    public String getGroupName() {
        return groupName;
    }

    public boolean isIsOwner() {
        return isOwner;
    }

    public List<MemberBean> getMembers() {
        return members;
    }
}
