/*
 * A company the user belongs to, with its name and head picture path. It is Serializable because
 * PrivateRoomPagerAdapter passes it to each company page as the "company" argument. The setters
 * let records be built locally as well as parsed.
 */
package com.bravario.privatecloud.bean;

import java.io.Serializable;

// 用户所在的公司，enterId 为 0 表示自己的暗室
public class GetMyCompanyResponse implements Serializable {
    private int enterId;
    private String enterName;
    private String enterHeadpic;

    public int getEnterId() {
        return enterId;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    public String getEnterName() {
        return enterName;
    }

    public void setEnterName(String enterName) {
        this.enterName = enterName;
    }

    public String getEnterHeadpic() {
        return enterHeadpic;
    }

    public void setEnterHeadpic(String enterHeadpic) {
        this.enterHeadpic = enterHeadpic;
    }
}
