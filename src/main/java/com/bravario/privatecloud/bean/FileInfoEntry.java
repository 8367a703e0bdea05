/*
 * A local file queued for upload. Path and name are fixed at construction; the MIME type,
 * thumbnail and target directory are filled in later through setters. It is Serializable so it can
 * be passed in an Intent or Bundle.
 */
package com.bravario.privatecloud.bean;

import java.io.Serializable;

// 一个待上传的文件
public class FileInfoEntry implements Serializable {
    private String path;
    private String name;
    private String mimeType;
    private String thumb;
    /**
     * Boxed, so it stays null until setCatalogId is called.
     */
    private Integer catalogId;

    public FileInfoEntry(String path, String name) {
        this.path = path;
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public Integer getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }
}
