/*
 * Shows each file waiting for upload as a thumbnail, loaded from its local path through
 * GlideLoader, together with its name.
 */
package com.bravario.privatecloud.adapter;

import com.bravario.privatecloud.R;
import com.bravario.privatecloud.bean.FileInfoEntry;
import com.bravario.privatecloud.imageloader.GlideLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 待上传的图片：缩略图、名称与删除按钮
 */
public class UploadResourceAdapter extends BaseQuickAdapter<FileInfoEntry, BaseViewHolder> {

    public UploadResourceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileInfoEntry item) {
        GlideLoader.getInstance().displayImage(helper.itemView.getContext(), item.getPath(), helper.getView(R.id.iv_thumb));
        helper.setText(R.id.tv_name, item.getName());
        // The delete label is registered as a child click. The owning screen's item-child-click
        // listener, not this adapter, removes the entry.
        helper.addOnClickListener(R.id.tv_delete);
    }
}
