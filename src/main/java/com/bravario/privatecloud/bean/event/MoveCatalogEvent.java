/*
 * Event naming the chosen move target; as a catalog subclass it carries the target's id, name,
 * parent and date.
 */
package com.bravario.privatecloud.bean.event;

import com.bravario.privatecloud.bean.GetOwnAllCatalogResponse;

// 选中了移动的目标目录
public class MoveCatalogEvent extends GetOwnAllCatalogResponse {

    public MoveCatalogEvent(int id, String name, int parentId, String date) {
        super(id, name, parentId, date);
    }
}
