/*
 * Shows each candidate target directory for a move as two text fields, its name and its date,
 * taken straight from the catalog record with no formatting or conversion.
 */
package com.bravario.privatecloud.adapter;

import com.bravario.privatecloud.R;
import com.bravario.privatecloud.bean.GetOwnAllCatalogResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 移动目标目录：名称与日期
 */
public class MoveCatalogAdapter extends BaseQuickAdapter<GetOwnAllCatalogResponse, BaseViewHolder> {

    public MoveCatalogAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetOwnAllCatalogResponse item) {
        helper.setText(R.id.tv_catalog_name, item.getName());
        helper.setText(R.id.tv_catalog_date, item.getDate());
    }
}
