/*
 * Request body naming a new directory and the id of the directory to create it under. It has
 * setters only, no getters.
 */
package com.bravario.privatecloud.bean;

// 新建目录的请求体
public class CreateCatalogModel {
    private int parentId;
    private String catalogName;

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }
}
