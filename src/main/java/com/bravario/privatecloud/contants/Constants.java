package com.bravario.privatecloud.contants;

import android.os.Environment;

/**
 * 全局常量与登录后的会话状态
 */
public class Constants {
    // 登录令牌所在的请求头
    public static final String _PARAM_AUTHORIZATION = "Authorization";
    // 登录令牌，登录成功后写入
    public static String AUTHORIZATION = "";
    // 当前皮肤，10 为白色
    public static int SKIN = 10;
    // 暗室是否处于选择文件状态
    public static boolean OPERATING_RESOURCES = false;
    // 下载文件的保存目录
    public static final String PRIVATECLOUD_DIR = Environment.getExternalStorageDirectory() + "/PrivateCloud";
}
