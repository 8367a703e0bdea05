/*
 * Connects the rename screen's fields to its layout views and routes taps on the back icon and the
 * save text to onViewClicked. unbind clears each field and detaches both listeners, and it may run
 * only once.
 */
package com.bravario.privatecloud.ui.AnDuActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.privatecloud.R;

public class GroupChatNameActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind so that a second call can be detected.
     */
    private GroupChatNameActivity target;

    /**
     * Both clickable views are kept so their listeners can be removed after the target's fields
     * are nulled.
     */
    private View ivLeftTopBarView;
    private View tvRightTopBarView;

    @UiThread
    public GroupChatNameActivity_ViewBinding(GroupChatNameActivity target) {
        // Searches the whole window decor view, so the layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupChatNameActivity_ViewBinding(final GroupChatNameActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an error naming the field when the id is absent or the view has another type.
        target.tvLeftTopBar = Utils.findRequiredViewAsType(source, R.id.tv_left_top_bar, "field 'tvLeftTopBar'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_left_top_bar, "field 'ivLeftTopBar' and method 'onViewClicked'");
        target.ivLeftTopBar = Utils.castView(view, R.id.iv_left_top_bar, "field 'ivLeftTopBar'", AppCompatImageButton.class);
        ivLeftTopBarView = view;
        // Rapid repeated taps are ignored, so a double tap on save sends a single request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right_top_bar, "field 'tvRightTopBar' and method 'onViewClicked'");
        // The save text is both a field, given its label in init, and a click source.
        target.tvRightTopBar = Utils.castView(view, R.id.tv_right_top_bar, "field 'tvRightTopBar'", TextView.class);
        tvRightTopBarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.imgRightTopBar = Utils.findRequiredViewAsType(source, R.id.img_right_top_bar, "field 'imgRightTopBar'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.includeTopBar = Utils.findRequiredViewAsType(source, R.id.include_top_bar, "field 'includeTopBar'", FrameLayout.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", AppCompatEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupChatNameActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeftTopBar = null;
        target.ivLeftTopBar = null;
        target.tvTitle = null;
        target.tvRightTopBar = null;
        target.imgRightTopBar = null;
        target.toolbar = null;
        target.includeTopBar = null;
        target.etName = null;

        // Removing the listeners stops the views from calling into a finished activity.
        ivLeftTopBarView.setOnClickListener(null);
        ivLeftTopBarView = null;
        tvRightTopBarView.setOnClickListener(null);
        tvRightTopBarView = null;
    }
}
