/*
 * Builds a full-width popup menu of fixed text rows that reports the tapped row's position to a
 * single listener. The constructor fills a vertical LinearLayout from ITEMS, and each row's click
 * handler keeps its own index. The owner sets the listener and then calls showPopupWindow. That
 * call starts the show animation on the content and anchors the popup at the bottom of the
 * activity's window.
 */
package com.bravario.privatecloud.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bravario.privatecloud.R;

/**
 * 暗室的添加菜单，位置：0 取消，1 新建目录，2 图片，3 视频，4 录音，5 文章，6 链接
 */
public class PirvateRoomAddPopup extends PopupWindow {
    /**
     * Row order defines the position the listener receives, so reordering or inserting entries
     * changes what callers get.
     */
    private static final String[] ITEMS = {"取消", "新建目录", "图片", "视频", "录音", "文章", "链接"};
    private final Context context;
    private OnPopupItemClickListener onPopupItemClickListener;

    public interface OnPopupItemClickListener {
        void onPopupItemClick(int position);
    }

    public PirvateRoomAddPopup(Context context) {
        // Created focusable, so the popup takes input while it is shown.
        super(new LinearLayout(context), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context = context;
        LinearLayout items = (LinearLayout) getContentView();
        items.setOrientation(LinearLayout.VERTICAL);
        items.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
        // A background drawable, here fully transparent, lets the popup react to outside touches
        // and the back key.
        setBackgroundDrawable(new ColorDrawable(0));
        for (int i = 0; i < ITEMS.length; i++) {
            // Copied into a final local so each click handler keeps its own index rather than the
            // loop variable.
            final int position = i;
            TextView item = (TextView) View.inflate(context, R.layout.item_popup_menu, null);
            item.setText(ITEMS[i]);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks before a listener is set are ignored. The popup never dismisses
                    // itself, so closing it is up to the listener.
                    if (onPopupItemClickListener != null) {
                        onPopupItemClickListener.onPopupItemClick(position);
                    }
                }
            });
            items.addView(item);
        }
    }

    public void setOnPopupItemClickListener(OnPopupItemClickListener listener) {
        onPopupItemClickListener = listener;
    }

    public Animation getShowAnimation() {
        return AnimationUtils.loadAnimation(context, R.anim.push_top_in);
    }

    // 从屏幕底部弹出
    public void showPopupWindow() {
        getContentView().startAnimation(getShowAnimation());
        // context must be an Activity, because of this cast and the decor-view anchor. Built from
        // any other context, this call throws ClassCastException.
        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
