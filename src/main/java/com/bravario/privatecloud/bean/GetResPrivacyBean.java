/*
 * One member's rights on a resource. MemberLimitDisplayAdapter shows look always, upload only for
 * directories and download only for files.
 */
package com.bravario.privatecloud.bean;

// 一个成员对资源的权限
public class GetResPrivacyBean {
    private String memberName;
    private boolean look;
    private boolean download;
    private boolean upload;

    public String getMemberName() {
        return memberName;
    }

    public boolean isLook() {
        return look;
    }

    public boolean isDownload() {
        return download;
    }

    public boolean isUpload() {
        return upload;
    }
}
