/*
 * Builds the "更多" page: three entry rows and a right top-bar label, with colors that follow the
 * stored skin value. onCreateView inflates the layout, binds views through ButterKnife and then
 * sets the top-bar text in init. onResume applies the skin each time the page comes back. Clicks
 * reach onViewClicked from the binding class, and the clicked view's id chooses the action. Two
 * rows start another installed app or open a web page in its place, one row opens an in-app web
 * page, and the top-bar label opens MineActivity.
 */
package com.bravario.privatecloud.ui.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bravario.privatecloud.R;
import com.bravario.privatecloud.ui.MineActivity.MineActivity;
import com.bravario.privatecloud.ui.RoomActivity.WebResourceActivity;
import com.bravario.privatecloud.util.ActivityManage;
import com.bravario.privatecloud.util.ResIdUtils;
import com.bravario.privatecloud.util.SharedPreUtils;

public class MoreFragment extends Fragment {

    /**
     * The factory puts no arguments in a Bundle, so the fragment needs no setup before it is
     * attached.
     */
    public static MoreFragment newInstance() {
        return new MoreFragment();
    }
    /**
     * The bound fields are set by MoreFragment_ViewBinding inside ButterKnife.bind and cleared by
     * unbind, so they are usable only between onCreateView and onDestroyView.
     */
    @BindView(R.id.tv_left_top_bar)
    TextView tvLeftTopBar;
    @BindView(R.id.iv_left_top_bar)
    AppCompatImageButton ivLeftTopBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_right_top_bar)
    TextView tvRightTopBar;
    @BindView(R.id.img_right_top_bar)
    ImageView imgRightTopBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.include_top_bar)
    FrameLayout includeTopBar;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.iv_sahara)
    ImageView ivSahara;
    @BindView(R.id.tv_sahara)
    TextView tvSahara;
    @BindView(R.id.rl_sahara)
    RelativeLayout rlSahara;
    @BindView(R.id.iv_yunclass)
    ImageView ivYunclass;
    @BindView(R.id.tv_yunclass)
    TextView tvYunclass;
    @BindView(R.id.rl_yunclass)
    RelativeLayout rlYunclass;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.rl_weixin)
    RelativeLayout rlWeixin;
    @BindView(R.id.tv_weixin)
    TextView tvWeixin;
    /**
     * This holds the binding returned in onCreateView; onDestroyView calls unbind on it.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more, container, false);
        // Binding has to come before init(), because init dereferences ivLeftTopBar, tvTitle and
        // tvRightTopBar, which stay null until bind fills them.
        unbinder = ButterKnife.bind(this, view);
        init();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The skin setting is read as a string and parsed to an int on every resume, so the
        // background and text colors match whatever value is stored at that moment.
        int skinIntValue = Integer.valueOf(SharedPreUtils.getInstance(getContext()).getSkin());
        // The value 10 gives a white background with gray text. Any other value is mapped by
        // ResIdUtils.getSkinResId to a background drawable, and the row labels turn white.
        if (skinIntValue ==10) {
            llBg.setBackground(getResources().getDrawable(R.color.colorWhite));
            tvYunclass.setTextColor(getResources().getColor(R.color.textColorGray));
            tvSahara.setTextColor(getResources().getColor(R.color.textColorGray));
            tvWeixin.setTextColor(getResources().getColor(R.color.textColorGray));
        } else {
            llBg.setBackground(getResources().getDrawable(ResIdUtils.getSkinResId(skinIntValue)));
            tvYunclass.setTextColor(getResources().getColor(R.color.colorWhite));
            tvSahara.setTextColor(getResources().getColor(R.color.colorWhite));
            tvWeixin.setTextColor(getResources().getColor(R.color.colorWhite));
        }
    }

    private void init() {
        // The left button is hidden and the right text label is made visible; tapping that label
        // is handled in onViewClicked.
        ivLeftTopBar.setVisibility(View.GONE);
        tvTitle.setText("更多");
        tvRightTopBar.setText("我的");
        tvRightTopBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * This field is shared by the two app-launch cases and is overwritten on every such click
     * before it is read.
     */
    String PACKAGENAME;

    /**
     * The binding class attaches a debouncing listener to each of these four views, and it
     * forwards the clicked view here so the switch can act on its id.
     */
    @OnClick({R.id.rl_yunclass, R.id.rl_sahara, R.id.rl_weixin,  R.id.tv_right_top_bar})
    public void onViewClicked(View view ) {
        Intent intent;
        Intent launchAppIntent;
        Uri uri;
        switch (view.getId()) {
            case R.id.rl_yunclass: // 云课堂
                PACKAGENAME = "com.bravario.yunclassroom";
                // If the package is installed, its launcher intent is started with NEW_TASK,
                // CLEAR_TOP and RESET_TASK_IF_NEEDED so it opens in its own task. Otherwise an
                // ACTION_VIEW intent hands the fallback page address to whatever app handles it.
                if (ActivityManage.checkApkExist(getContext(), PACKAGENAME)) {
                    launchAppIntent = getContext().getPackageManager().getLaunchIntentForPackage(PACKAGENAME);
                    launchAppIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                } else {
                    uri = Uri.parse("http://apps.example/app_mobile.html?id=2");
                    launchAppIntent = new Intent(Intent.ACTION_VIEW, uri);
                }
                startActivity(launchAppIntent);
                break;
            case R.id.rl_sahara: // 沙哈拉
                // This page opens inside the app: WebResourceActivity receives the page address
                // under the "url" key and the header text under the "title" key.
                intent = new Intent(getContext(), WebResourceActivity.class);
                intent.putExtra("url", "https://portal.example/wap");
                intent.putExtra("title", "沙哈拉");
                startActivity(intent);

                break;
            case R.id.rl_weixin: // 微信
                PACKAGENAME = "com.bravario.worlducwechat";
                // This row uses the same launch-or-fallback steps as the first row, with a
                // different package and a different id in the fallback query.
                if (ActivityManage.checkApkExist(getContext(), PACKAGENAME)) {
                    launchAppIntent = getContext().getPackageManager().getLaunchIntentForPackage(PACKAGENAME);
                    launchAppIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                } else {
                    uri = Uri.parse("http://apps.example/app_mobile.html?id=1");
                    launchAppIntent = new Intent(Intent.ACTION_VIEW, uri);
                }
                startActivity(launchAppIntent);
                break;
            case R.id.tv_right_top_bar: // 我的
                // The right top-bar label opens MineActivity with no extras.
                startActivity(new Intent(getContext(), MineActivity.class));
                break;
        }
    }

    /**
     * 获取版本名
     *
     * @return 当前应用的版本名
     */
    private String getVersionName() throws Exception {
        // 获取packagemanager的实例
        PackageManager packageManager = getActivity().getPackageManager();
        // getPackageName()是当前应用的包名，0表示不获取额外信息
        PackageInfo packInfo = packageManager.getPackageInfo(getContext().getPackageName(), 0);
        return packInfo.versionName;
    }

}
