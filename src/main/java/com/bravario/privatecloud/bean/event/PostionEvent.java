/*
 * Event holding one int level, set at construction.
 */
package com.bravario.privatecloud.bean.event;

// 移动目录列表当前显示的层级
public class PostionEvent {
    private int position;

    public PostionEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
