/*
 * Connects the details screen's fields to the views in its layout and routes taps on the back
 * icon, group-name row and leave button to onViewClicked. unbind reverses each field assignment
 * and detaches the three click listeners. A binding serves one target, and unbind may run only
 * once, because a second call throws.
 */
package com.bravario.privatecloud.ui.AnDuActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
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

public class GroupChatDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private GroupChatDetailsActivity target;

    /**
     * The three clickable views are kept here so unbind can still remove their listeners after the
     * target's fields have been nulled.
     */
    private View ivLeftTopBarView;
    private View llcGroupNameView;
    private View btnOutGroupView;

    @UiThread
    public GroupChatDetailsActivity_ViewBinding(GroupChatDetailsActivity target) {
        // Searches the whole window decor view, so the activity's layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupChatDetailsActivity_ViewBinding(final GroupChatDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an error naming the field when the id is missing from the layout or the view
        // has another type. The quoted text is used only in that message.
        target.tvLeftTopBar = Utils.findRequiredViewAsType(source, R.id.tv_left_top_bar, "field 'tvLeftTopBar'", TextView.class);
        // Each clickable view is found once, then cast into its field, kept for unbind and given a
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_left_top_bar, "field 'ivLeftTopBar' and method 'onViewClicked'");
        target.ivLeftTopBar = Utils.castView(view, R.id.iv_left_top_bar, "field 'ivLeftTopBar'", AppCompatImageButton.class);
        ivLeftTopBarView = view;
        // DebouncingOnClickListener ignores taps that follow one another too closely, so a double
        // tap opens one dialog or screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvRightTopBar = Utils.findRequiredViewAsType(source, R.id.tv_right_top_bar, "field 'tvRightTopBar'", TextView.class);
        target.imgRightTopBar = Utils.findRequiredViewAsType(source, R.id.img_right_top_bar, "field 'imgRightTopBar'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.includeTopBar = Utils.findRequiredViewAsType(source, R.id.include_top_bar, "field 'includeTopBar'", FrameLayout.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
        target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
        // With the owner's row disabled on the screen, this listener is not reached for that row.
        view = Utils.findRequiredView(source, R.id.llc_group_name, "field 'llcGroupName' and method 'onViewClicked'");
        target.llcGroupName = Utils.castView(view, R.id.llc_group_name, "field 'llcGroupName'", LinearLayoutCompat.class);
        llcGroupNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvMaxNumber = Utils.findRequiredViewAsType(source, R.id.tv_max_number, "field 'tvMaxNumber'", TextView.class);
        target.llcMaxNumber = Utils.findRequiredViewAsType(source, R.id.llc_max_number, "field 'llcMaxNumber'", LinearLayoutCompat.class);
        // The leave button is wired the same way as the other two clickable views.
        view = Utils.findRequiredView(source, R.id.btn_out_group, "field 'btnOutGroup' and method 'onViewClicked'");
        target.btnOutGroup = Utils.castView(view, R.id.btn_out_group, "field 'btnOutGroup'", AppCompatButton.class);
        btnOutGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
        target.tvGroupNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_group_name_title, "field 'tvGroupNameTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupChatDetailsActivity target = this.target;
        // A second unbind fails loudly instead of silently clearing an already cleared screen.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binding no longer holds
        // the activity.
        this.target = null;

        target.tvLeftTopBar = null;
        target.ivLeftTopBar = null;
        target.tvTitle = null;
        target.tvRightTopBar = null;
        target.imgRightTopBar = null;
        target.toolbar = null;
        target.includeTopBar = null;
        target.mRecycler = null;
        target.tvGroupName = null;
        target.llcGroupName = null;
        target.tvMaxNumber = null;
        target.llcMaxNumber = null;
        target.btnOutGroup = null;
        target.llBg = null;
        target.tvGroupNameTitle = null;

        // Detaches the listeners so the views stop calling into the activity once it is unbound.
        ivLeftTopBarView.setOnClickListener(null);
        ivLeftTopBarView = null;
        llcGroupNameView.setOnClickListener(null);
        llcGroupNameView = null;
        btnOutGroupView.setOnClickListener(null);
        btnOutGroupView = null;
    }
}
