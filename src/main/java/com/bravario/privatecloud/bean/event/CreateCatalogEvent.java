/*
 * Event carrying the new directory's fields. Being a catalog record itself, it can be added
 * directly to a catalog list.
 */
package com.bravario.privatecloud.bean.event;

import com.bravario.privatecloud.bean.GetOwnAllCatalogResponse;

// 新建了一个目录，移动目录列表把它加到末尾
public class CreateCatalogEvent extends GetOwnAllCatalogResponse {

    public CreateCatalogEvent(int id, String name, int parentId, String date) {
        super(id, name, parentId, date);
    }
}
