/*
 * Reply to creating a directory: a status flag and the new directory as a catalog record.
 */
package com.bravario.privatecloud.bean;

// 新建目录的返回，data 是新目录
public class CreateCatalogResponse {
    private int flag;
    private GetOwnAllCatalogResponse data;

    public int getFlag() {
        return flag;
    }

    public GetOwnAllCatalogResponse getData() {
        return data;
    }
}
