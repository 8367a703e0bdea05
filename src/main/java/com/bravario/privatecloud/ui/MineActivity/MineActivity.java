/*
 * Shows the signed-in user's profile page. It reads the saved skin number, avatar path, nickname
 * and user name from SharedPreUtils and paints the screen with them, and it sends taps on the rows
 * to other screens. onCreate inflates the layout and binds the views once. onResume then calls
 * init every time the page comes back, so a value changed elsewhere, such as a new skin, shows on
 * return. Binding must happen before init, because init writes to the bound fields.
 */
package com.bravario.privatecloud.ui.MineActivity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravario.privatecloud.R;
import com.bravario.privatecloud.base.BaseActivity;
import com.bravario.privatecloud.imageloader.GlideLoader;
import com.bravario.privatecloud.net.Api;
import com.bravario.privatecloud.ui.index.LoginActivity;
import com.bravario.privatecloud.util.ResIdUtils;
import com.bravario.privatecloud.util.SharedPreUtils;
import com.bravario.privatecloud.view.CircleImageView;

/**
 * 我的
 */

public class MineActivity extends BaseActivity {
    /**
     * Every field below is filled by ButterKnife.bind in onCreate and is null before that. Some
     * are never read in this class, but each still makes binding fail at once if its id is missing
     * from the layout.
     */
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
    @BindView(R.id.iv_pic)
    CircleImageView ivPic;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_account_title)
    TextView tvAccountTitle;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_style_title)
    TextView tvStyleTitle;
    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.ll_style)
    LinearLayout llStyle;
    @BindView(R.id.tv_recycle_title)
    TextView tvRecycleTitle;
    @BindView(R.id.tv_recycle)
    TextView tvRecycle;
    @BindView(R.id.btn_out)
    AppCompatButton btnOut;
    @BindView(R.id.ll_recycle)
    LinearLayout llRecycle;
    @BindView(R.id.tv_head_pic)
    TextView tvHeadPic;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.tv_yunClass_title)
    TextView tvYunClassTitle;
    @BindView(R.id.tv_yunClass)
    TextView tvYunClass;
    @BindView(R.id.ll_yunClass)
    LinearLayout llYunClass;
    @BindView(R.id.tv_weixing_title)
    TextView tvWeixingTitle;
    @BindView(R.id.tv_weixing)
    TextView tvWeixing;
    @BindView(R.id.ll_weixing)
    LinearLayout llWeixing;
    @BindView(R.id.tv_sahara_title)
    TextView tvSaharaTitle;
    @BindView(R.id.tv_sahara)
    TextView tvSahara;
    @BindView(R.id.ll_sahara)
    LinearLayout llSahara;
    @BindView(R.id.tv_vision_title)
    TextView tvVisionTitle;
    @BindView(R.id.tv_vision)
    TextView tvVision;
    @BindView(R.id.ll_vision)
    LinearLayout llVision;
    @BindView(R.id.tv_left_top_bar)
    TextView tvLeftTopBar;
    String PACKAGENAME;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_mine);
        ButterKnife.bind(this);
    }

    // 每次回到本页都刷新，从风格页面回来时显示新选的皮肤
    @Override
    protected void onResume() {
        super.onResume();
        init();
    }

    /**
     * Rebuilds all profile display from storage on each call instead of keeping it in fields, so
     * the screen shows whatever was saved most recently.
     */
    private void init() {
        // getSkin() must return a decimal integer string. Anything else, null included, makes
        // Integer.valueOf throw NumberFormatException and onResume fails.
        int skin = Integer.valueOf(SharedPreUtils.getInstance(this).getSkin());

        // Skin 10 gets a white background with black titles and gray values. Any other number is
        // turned into a drawable by ResIdUtils.getSkinResId and paired with white text. Both
        // branches set the same fifteen text views, so a new row needs a line in each branch.
        if (skin == 10) {
            llBg.setBackground(getResources().getDrawable(R.color.colorWhite));
            tvHeadPic.setTextColor(getResources().getColor(R.color.textColorBlack));
            tvNameTitle.setTextColor(getResources().getColor(R.color.textColorBlack));
            tvAccountTitle.setTextColor(getResources().getColor(R.color.textColorBlack));
            tvStyleTitle.setTextColor(getResources().getColor(R.color.textColorBlack));
            tvRecycleTitle.setTextColor(getResources().getColor(R.color.textColorBlack));
            tvName.setTextColor(getResources().getColor(R.color.textColorGray));
            tvAccount.setTextColor(getResources().getColor(R.color.textColorGray));
            tvVision.setTextColor(getResources().getColor(R.color.textColorGray));
            tvVisionTitle.setTextColor(getResources().getColor(R.color.textColorBlack));
            tvYunClass.setTextColor(getResources().getColor(R.color.textColorGray));
            tvYunClassTitle.setTextColor(getResources().getColor(R.color.textColorBlack));
            tvSahara.setTextColor(getResources().getColor(R.color.textColorGray));
            tvSaharaTitle.setTextColor(getResources().getColor(R.color.textColorBlack));
            tvWeixing.setTextColor(getResources().getColor(R.color.textColorGray));
            tvWeixingTitle.setTextColor(getResources().getColor(R.color.textColorBlack));
        } else {
            // The skin number is passed through unchanged; which drawable it picks is decided in
            // ResIdUtils.
            llBg.setBackground(getResources().getDrawable(ResIdUtils.getSkinResId(skin)));
            tvHeadPic.setTextColor(getResources().getColor(R.color.colorWhite));
            tvNameTitle.setTextColor(getResources().getColor(R.color.colorWhite));
            tvAccountTitle.setTextColor(getResources().getColor(R.color.colorWhite));
            tvStyleTitle.setTextColor(getResources().getColor(R.color.colorWhite));
            tvRecycleTitle.setTextColor(getResources().getColor(R.color.colorWhite));
            tvName.setTextColor(getResources().getColor(R.color.colorWhite));
            tvAccount.setTextColor(getResources().getColor(R.color.colorWhite));
            tvVision.setTextColor(getResources().getColor(R.color.colorWhite));
            tvVisionTitle.setTextColor(getResources().getColor(R.color.colorWhite));
            tvYunClass.setTextColor(getResources().getColor(R.color.colorWhite));
            tvYunClassTitle.setTextColor(getResources().getColor(R.color.colorWhite));
            tvSahara.setTextColor(getResources().getColor(R.color.colorWhite));
            tvSaharaTitle.setTextColor(getResources().getColor(R.color.colorWhite));
            tvWeixing.setTextColor(getResources().getColor(R.color.colorWhite));
            tvWeixingTitle.setTextColor(getResources().getColor(R.color.colorWhite));

        }

        tvTitle.setText("我的");

        // If the version cannot be read, the error is printed and swallowed. tvVision keeps its
        // previous text and the rest of init still runs.
        try {
            tvVision.setText(getVersionName());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The avatar URL is the API constant followed by the stored path. If getHeadpic returns
        // null, Java string concatenation appends the text "null" instead of throwing.
        String path = Api.API_URL_ANYUN_PIC_Z0 + SharedPreUtils.getInstance(this).getHeadpic();
        GlideLoader.getInstance().displayImage(this, path, ivPic);
        tvName.setText(SharedPreUtils.getInstance(this).getNickname());
        tvAccount.setText(SharedPreUtils.getInstance(this).getUserName());
    }


    /**
     * One handler serves seven bound ids, but only the logout button, the recycle row and the
     * style row have a case. A tap on any of the other four rows reaches this method and leaves
     * the switch with no effect.
     */
    @OnClick({R.id.btn_out, R.id.ll_recycle, R.id.ll_style,R.id.ll_sahara,R.id.ll_vision,R.id.ll_yunClass,R.id.ll_weixing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the login screen and finishes this activity, so Back from the login screen
            // does not return to the profile page.
            case R.id.btn_out:
                startActivity(new Intent(MineActivity.this, LoginActivity.class));
                finish();
                break;
            case R.id.ll_recycle:
                startActivity(new Intent(MineActivity.this, RecycleActivity.class));
                break;
            // The style screen is opened without finishing this one. When it closes, onResume runs
            // init again and applies the skin that was just chosen.
            case R.id.ll_style:
                startActivity(new Intent(MineActivity.this, SelectBackgroundsActivity.class));
                break;
        }
    }
    /**
     * Reads versionName for this app's own package. getPackageInfo throws NameNotFoundException if
     * the package cannot be found, and init catches it.
     */
    private String getVersionName() throws Exception {
        //获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        //getPackageName()是当前应用的包名
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        return packInfo.versionName;
    }

    /**
     * The top-bar back button only finishes the activity. The binder calls this no-argument
     * overload for iv_left_top_bar; every other bound id goes to the View-taking handler above.
     */
    @OnClick(R.id.iv_left_top_bar)
    public void onViewClicked() {
        finish();
    }
}
