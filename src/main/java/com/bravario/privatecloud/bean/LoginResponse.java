/*
 * Login reply, read through getters only. The enterprise flag and the skin are stored as strings,
 * whereas Constants.SKIN is an int, so the skin needs converting before it can be stored there.
 */
package com.bravario.privatecloud.bean;

// 登录的返回：flag 为 1 时带令牌与用户资料，否则 message 是拒绝的原因
public class LoginResponse {
    private int flag;
    private String message;
    private String token;
    private String nickName;
    private String userName;
    private String headpic;
    private String isenterprise;
    private String skin;

    public int getFlag() {
        return flag;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadpic() {
        return headpic;
    }

    public String getIsenterprise() {
        return isenterprise;
    }

    public String getSkin() {
        return skin;
    }
}
