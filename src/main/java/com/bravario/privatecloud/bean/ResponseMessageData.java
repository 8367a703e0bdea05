package com.bravario.privatecloud.bean;

// 通用返回，flag 为 1 表示成功
public class ResponseMessageData {
    private int flag;

    public int getFlag() {
        return flag;
    }
}
