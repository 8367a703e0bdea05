/*
 * Request body identifying a resource by type and id, with setters only. resType is boxed, so it
 * stays null unless set.
 */
package com.bravario.privatecloud.bean;

// 查询资源权限的请求体，resType：0 目录，1 文件，2 文章
public class GetResPrivacyModel {
    private Integer resType;
    private int resId;

    public void setResType(Integer resType) {
        this.resType = resType;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
