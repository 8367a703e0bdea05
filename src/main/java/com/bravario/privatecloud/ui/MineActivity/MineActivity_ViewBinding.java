/*
 * Connects MineActivity's annotated fields to the views under a root view, attaches click
 * listeners that forward to the activity's two onViewClicked methods, and undoes all of it in
 * unbind. The constructor finds each id in the source view and casts it to the field's type. Eight
 * of those views also get a debounced click listener, and each of them is kept in a private field
 * so unbind can detach it later. unbind clears the activity's fields first, then removes each
 * listener, and may be called only once.
 */
package com.bravario.privatecloud.ui.MineActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.privatecloud.R;
import com.bravario.privatecloud.view.CircleImageView;

public class MineActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is set in the constructor and nulled in unbind, which treats null as
     * the sign that bindings were already cleared.
     */
    private MineActivity target;

    /**
     * Views that got a click listener, stored only so unbind can remove it. Views without
     * listeners are not stored, because nothing has to be detached from them.
     */
    private View ivLeftTopBarView;
    private View llStyleView;
    private View llRecycleView;
    private View llYunClassView;
    private View llWeixingView;
    private View llSaharaView;
    private View llVisionView;
    private View btnOutView;

    @UiThread
    public MineActivity_ViewBinding(MineActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineActivity_ViewBinding(final MineActivity target, View source) {
        this.target = target;

        View view;
        target.tvLeftTopBar = Utils.findRequiredViewAsType(source, R.id.tv_left_top_bar, "field 'tvLeftTopBar'", TextView.class);
        // For clickable views, the lookup and the cast are split. The untyped view is cast into
        // the activity field and also stored locally for unbind.
        view = Utils.findRequiredView(source, R.id.iv_left_top_bar, "field 'ivLeftTopBar' and method 'onViewClicked'");
        target.ivLeftTopBar = Utils.castView(view, R.id.iv_left_top_bar, "field 'ivLeftTopBar'", AppCompatImageButton.class);
        ivLeftTopBarView = view;
        // This listener calls the no-argument onViewClicked, which only finishes the activity. The
        // debouncing base class drops a second click that arrives before the main thread has reset
        // it, so a quick double tap does not run the action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvRightTopBar = Utils.findRequiredViewAsType(source, R.id.tv_right_top_bar, "field 'tvRightTopBar'", TextView.class);
        target.imgRightTopBar = Utils.findRequiredViewAsType(source, R.id.img_right_top_bar, "field 'imgRightTopBar'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.includeTopBar = Utils.findRequiredViewAsType(source, R.id.include_top_bar, "field 'includeTopBar'", FrameLayout.class);
        target.tvHeadPic = Utils.findRequiredViewAsType(source, R.id.tv_head_pic, "field 'tvHeadPic'", TextView.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", CircleImageView.class);
        target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAccountTitle = Utils.findRequiredViewAsType(source, R.id.tv_account_title, "field 'tvAccountTitle'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.tvStyleTitle = Utils.findRequiredViewAsType(source, R.id.tv_style_title, "field 'tvStyleTitle'", TextView.class);
        target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_style, "field 'llStyle' and method 'onViewClicked'");
        target.llStyle = Utils.castView(view, R.id.ll_style, "field 'llStyle'", LinearLayout.class);
        llStyleView = view;
        // Same pattern as the top-bar button, but the handler receives the clicked view, and
        // MineActivity chooses the action from that view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvRecycleTitle = Utils.findRequiredViewAsType(source, R.id.tv_recycle_title, "field 'tvRecycleTitle'", TextView.class);
        target.tvRecycle = Utils.findRequiredViewAsType(source, R.id.tv_recycle, "field 'tvRecycle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_recycle, "field 'llRecycle' and method 'onViewClicked'");
        target.llRecycle = Utils.castView(view, R.id.ll_recycle, "field 'llRecycle'", LinearLayout.class);
        llRecycleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvYunClassTitle = Utils.findRequiredViewAsType(source, R.id.tv_yunClass_title, "field 'tvYunClassTitle'", TextView.class);
        target.tvYunClass = Utils.findRequiredViewAsType(source, R.id.tv_yunClass, "field 'tvYunClass'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_yunClass, "field 'llYunClass' and method 'onViewClicked'");
        target.llYunClass = Utils.castView(view, R.id.ll_yunClass, "field 'llYunClass'", LinearLayout.class);
        llYunClassView = view;
        // The yunClass, weixing, sahara and vision rows get listeners the same way. Whether a tap
        // does anything depends only on the switch in MineActivity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvWeixingTitle = Utils.findRequiredViewAsType(source, R.id.tv_weixing_title, "field 'tvWeixingTitle'", TextView.class);
        target.tvWeixing = Utils.findRequiredViewAsType(source, R.id.tv_weixing, "field 'tvWeixing'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_weixing, "field 'llWeixing' and method 'onViewClicked'");
        target.llWeixing = Utils.castView(view, R.id.ll_weixing, "field 'llWeixing'", LinearLayout.class);
        llWeixingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvSaharaTitle = Utils.findRequiredViewAsType(source, R.id.tv_sahara_title, "field 'tvSaharaTitle'", TextView.class);
        target.tvSahara = Utils.findRequiredViewAsType(source, R.id.tv_sahara, "field 'tvSahara'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_sahara, "field 'llSahara' and method 'onViewClicked'");
        target.llSahara = Utils.castView(view, R.id.ll_sahara, "field 'llSahara'", LinearLayout.class);
        llSaharaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvVisionTitle = Utils.findRequiredViewAsType(source, R.id.tv_vision_title, "field 'tvVisionTitle'", TextView.class);
        target.tvVision = Utils.findRequiredViewAsType(source, R.id.tv_vision, "field 'tvVision'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_vision, "field 'llVision' and method 'onViewClicked'");
        target.llVision = Utils.castView(view, R.id.ll_vision, "field 'llVision'", LinearLayout.class);
        llVisionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_out, "field 'btnOut' and method 'onViewClicked'");
        target.btnOut = Utils.castView(view, R.id.btn_out, "field 'btnOut'", AppCompatButton.class);
        btnOutView = view;
        // The logout button goes through the same View-taking handler. Its case opens the login
        // screen and finishes the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // llBg has no listener. init paints its background from the saved skin, so it must be
        // bound before the first onResume.
        target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields stops them from holding the views. After this, any code in
        // MineActivity that touches a bound field, such as init, gets a NullPointerException.
        target.tvLeftTopBar = null;
        target.ivLeftTopBar = null;
        target.tvTitle = null;
        target.tvRightTopBar = null;
        target.imgRightTopBar = null;
        target.toolbar = null;
        target.includeTopBar = null;
        target.tvHeadPic = null;
        target.ivPic = null;
        target.tvNameTitle = null;
        target.tvName = null;
        target.tvAccountTitle = null;
        target.tvAccount = null;
        target.tvStyleTitle = null;
        target.tvStyle = null;
        target.llStyle = null;
        target.tvRecycleTitle = null;
        target.tvRecycle = null;
        target.llRecycle = null;
        target.tvYunClassTitle = null;
        target.tvYunClass = null;
        target.llYunClass = null;
        target.tvWeixingTitle = null;
        target.tvWeixing = null;
        target.llWeixing = null;
        target.tvSaharaTitle = null;
        target.tvSahara = null;
        target.llSahara = null;
        target.tvVisionTitle = null;
        target.tvVision = null;
        target.llVision = null;
        target.btnOut = null;
        target.llBg = null;

        // Removes the listeners through the saved view references, then drops those references.
        // The anonymous listeners capture the activity, so removing them keeps the views from
        // holding it.
        ivLeftTopBarView.setOnClickListener(null);
        ivLeftTopBarView = null;
        llStyleView.setOnClickListener(null);
        llStyleView = null;
        llRecycleView.setOnClickListener(null);
        llRecycleView = null;
        llYunClassView.setOnClickListener(null);
        llYunClassView = null;
        llWeixingView.setOnClickListener(null);
        llWeixingView = null;
        llSaharaView.setOnClickListener(null);
        llSaharaView = null;
        llVisionView.setOnClickListener(null);
        llVisionView = null;
        btnOutView.setOnClickListener(null);
        btnOutView = null;
    }
}
