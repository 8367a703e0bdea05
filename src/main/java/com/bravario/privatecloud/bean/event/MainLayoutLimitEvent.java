/*
 * A separate class with the same fields as MainLayoutEvent, so a bus that dispatches by class
 * keeps company-room events apart from own-room events.
 */
package com.bravario.privatecloud.bean.event;

// 公司暗室：show 进入或退出选择状态，refresh 重新加载列表，selectCount 已选择的数量
public class MainLayoutLimitEvent {
    private boolean show;
    private boolean refresh;
    private int selectCount;

    public MainLayoutLimitEvent(boolean show, boolean refresh, int selectCount) {
        this.show = show;
        this.refresh = refresh;
        this.selectCount = selectCount;
    }

    public boolean isShow() {
        return show;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public int getSelectCount() {
        return selectCount;
    }
}
