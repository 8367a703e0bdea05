/*
 * Binds one member cell: a member whose id is -1 becomes an add cell with the plus icon and the
 * label "添加". Any other member shows its head picture, loaded through GlideLoader, and its name.
 */
package com.bravario.privatecloud.adapter;

import com.bravario.privatecloud.R;
import com.bravario.privatecloud.bean.MemberBean;
import com.bravario.privatecloud.imageloader.GlideLoader;
import com.bravario.privatecloud.net.Api;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 成员头像与名字，id 为 -1 的格子显示加号
 */
public class GroupMemberListAdapter extends BaseQuickAdapter<MemberBean, BaseViewHolder> {

    public GroupMemberListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberBean item) {
        if (item.getId() == -1) {
            helper.setImageResource(R.id.iv_member_pic, R.drawable.icon_add);
            helper.setText(R.id.tv_member_name, "添加");
        } else {
            // The member's head picture path is appended to the picture base URL from Api.
            // GlideLoader shows the head icon while the image loads and if loading fails.
            GlideLoader.getInstance().displayImage(helper.itemView.getContext(),
                    Api.API_URL_ANYUN_PIC_Z0 + item.getHeadpic(), helper.getView(R.id.iv_member_pic));
            helper.setText(R.id.tv_member_name, item.getName());
        }
    }
}
