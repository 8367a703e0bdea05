/*
 * Renders one member's rights on a resource as a single line of labels, built from the bean's
 * flags. Which flags count depends on the resource type, which is fixed when the adapter is
 * constructed.
 */
package com.bravario.privatecloud.adapter;

import com.bravario.privatecloud.R;
import com.bravario.privatecloud.bean.GetResPrivacyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 成员对资源的权限。resType：0 目录可查看、上传，1 文件可查看、下载，2 文章可查看
 */
public class MemberLimitDisplayAdapter extends BaseQuickAdapter<GetResPrivacyBean, BaseViewHolder> {
    /**
     * One type for the whole list; it is unboxed in each comparison, so it must not be null.
     */
    private final Integer resType;

    public MemberLimitDisplayAdapter(int layoutResId, Integer resType) {
        super(layoutResId);
        this.resType = resType;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetResPrivacyBean item) {
        StringBuilder limit = new StringBuilder();
        if (item.isLook()) {
            limit.append("可查看 ");
        }
        // Upload counts only for type 0 and download only for type 1, so a type-2 resource can
        // show at most "可查看".
        if (resType == 0 && item.isUpload()) {
            limit.append("可上传 ");
        }
        if (resType == 1 && item.isDownload()) {
            limit.append("可下载 ");
        }
        helper.setText(R.id.tv_member_name, item.getMemberName());
        // Each label ends with a space, so trim drops the last one: look plus upload on a type-0
        // resource gives "可查看 可上传". With no flag set the builder stays empty and "无权限" is shown
        // instead.
        helper.setText(R.id.tv_member_limit, limit.length() == 0 ? "无权限" : limit.toString().trim());
    }
}
