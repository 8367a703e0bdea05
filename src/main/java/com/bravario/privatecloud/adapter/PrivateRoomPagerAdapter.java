/*
 * Holds one fragment per page plus a parallel list of company records used for page titles and
 * custom tab views. addTitlesAndFragments gives each company page its record as the serialized
 * argument "company", then appends both lists. As a result, position i of titles and of fragments
 * describe the same page. The lists only grow; nothing removes pages.
 */
package com.bravario.privatecloud.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bravario.privatecloud.R;
import com.bravario.privatecloud.bean.GetMyCompanyResponse;
import com.bravario.privatecloud.imageloader.GlideLoader;
import com.bravario.privatecloud.net.Api;

import java.util.ArrayList;
import java.util.List;

/**
 * 暗室的页面：每页一个公司，页面从参数 "company" 取得自己的公司
 */
public class PrivateRoomPagerAdapter extends FragmentPagerAdapter {
    private final Context context;
    private final List<GetMyCompanyResponse> titles = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();

    public PrivateRoomPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    /**
     * Both lists must have the same length and order, because page i takes its argument from
     * titles.get(i). A titles list shorter than the fragments list throws. Arguments are set
     * before the fragments reach the pager.
     */
    public void addTitlesAndFragments(List<GetMyCompanyResponse> titles, List<Fragment> fragments) {
        // 第 0 页是我的暗室，不属于公司
        for (int i = 1; i < fragments.size(); i++) {
            Bundle args = new Bundle();
            args.putSerializable("company", titles.get(i));
            fragments.get(i).setArguments(args);
        }
        this.titles.addAll(titles);
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position 0 also reads its title from titles, so titles must start with a record for the
        // own room.
        return titles.get(position).getEnterName();
    }

    // 页签：公司头像与名称
    public View getCustomView(int position) {
        // The view is inflated without a parent, so the layout params on the root of item_tab are
        // not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_tab, null);
        GetMyCompanyResponse company = titles.get(position);
        GlideLoader.getInstance().displayImage(context, Api.API_URL_ANYUN_PIC_Z0 + company.getEnterHeadpic(),
                view.findViewById(R.id.img_tab_pic));
        ((TextView) view.findViewById(R.id.tv_tab_name)).setText(company.getEnterName());
        return view;
    }
}
