/*
 * Wraps one private preferences file that holds the signed-in user's profile as string values,
 * with one getter and setter per key. Every instance reads and writes the same file, so separate
 * getInstance results still see the same data. Setters use apply, so the disk write is
 * asynchronous, but later reads see the new value at once.
 */
package com.bravario.privatecloud.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 登录用户的资料，登录时保存，各页面读取
 */
public class SharedPreUtils {
    private final SharedPreferences preferences;

    private SharedPreUtils(Context context) {
        preferences = context.getSharedPreferences("privatecloud", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new wrapper on each call. It stays cheap because the context hands back the same
     * preferences object for the same file name.
     */
    public static SharedPreUtils getInstance(Context context) {
        return new SharedPreUtils(context);
    }

    // 皮肤编号的十进制字符串，默认 10（白色）
    public String getSkin() {
        return preferences.getString("skin", "10");
    }

    public void setSkin(String skin) {
        preferences.edit().putString("skin", skin).apply();
    }

    public String getNickname() {
        // A missing value comes back as an empty string, never null; the same holds for the other
        // profile getters.
        return preferences.getString("nickname", "");
    }

    public void setNickname(String nickname) {
        preferences.edit().putString("nickname", nickname).apply();
    }

    public String getUserName() {
        return preferences.getString("userName", "");
    }

    public void setUserName(String userName) {
        preferences.edit().putString("userName", userName).apply();
    }

    public String getHeadpic() {
        return preferences.getString("headpic", "");
    }

    public void setHeadpic(String headpic) {
        preferences.edit().putString("headpic", headpic).apply();
    }

    // "True" 或 "False"
    public String getIsenterprise() {
        return preferences.getString("isenterprise", "");
    }

    public void setIsenterprise(String isenterprise) {
        preferences.edit().putString("isenterprise", isenterprise).apply();
    }
}
