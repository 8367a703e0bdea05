/*
 * Event asking for all items (true) or none (false), matching PrivateRoomListAdapter.selectAll.
 */
package com.bravario.privatecloud.bean.event;

// 全选或全不选
public class SelectAllEvent {
    private boolean selectAll;

    public SelectAllEvent(boolean selectAll) {
        this.selectAll = selectAll;
    }

    public boolean isSelectAll() {
        return selectAll;
    }
}
