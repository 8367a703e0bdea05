/*
 * One entry of a room listing, file or directory alike. PrivateRoomListAdapter chooses the icon
 * from the extension, shows sizeShow only for files, and tracks selection by id.
 */
package com.bravario.privatecloud.bean;

import java.io.Serializable;

// 暗室中的一个资源，目录的 extension 为 ".catalog"
public class GetResourceListPrespone implements Serializable {
    private int id;
    private String customName;
    private String extension;
    private String sizeShow;
    private String date;
    private String path;

    public int getId() {
        return id;
    }

    public String getCustomName() {
        return customName;
    }

    public String getExtension() {
        return extension;
    }

    public String getSizeShow() {
        return sizeShow;
    }

    public String getDate() {
        return date;
    }

    public String getPath() {
        return path;
    }
}
