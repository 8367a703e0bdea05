/*
 * Generic reply carrying only a status flag and a message, with no payload.
 */
package com.bravario.privatecloud.bean;

// 通用返回，flag 为 1 表示成功，否则 message 是失败的原因
public class ResponseMessageData {
    private int flag;
    private String message;

    public int getFlag() {
        return flag;
    }

    public String getMessage() {
        return message;
    }
}
