/*
 * Shows a wrap-sized popup listing fixed playback speeds. Tapping one dismisses the popup and
 * passes that speed to the listener given at construction.
 */
package com.bravario.privatecloud.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bravario.privatecloud.R;

/**
 * 播放速度菜单，选中的速度交给 SpeedSelectListening.onSpeed
 */
public class SpeedMenuPopup extends PopupWindow {
    /**
     * Row order is menu order, top to bottom.
     */
    private static final float[] SPEEDS = {0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f};

    public interface SpeedSelectListening {
        void onSpeed(float speed);
    }

    public SpeedMenuPopup(Context context, final SpeedSelectListening listening) {
        super(new LinearLayout(context), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        LinearLayout items = (LinearLayout) getContentView();
        items.setOrientation(LinearLayout.VERTICAL);
        items.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
        setBackgroundDrawable(new ColorDrawable(0));
        for (final float speed : SPEEDS) {
            TextView item = (TextView) View.inflate(context, R.layout.item_popup_menu, null);
            // Labels use the float's string form, so 1.0f shows as "1.0X" and 0.75f as "0.75X".
            item.setText(speed + "X");
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup closes before the listener runs. listening must be non-null, or
                    // the click throws.
                    dismiss();
                    listening.onSpeed(speed);
                }
            });
            items.addView(item);
        }
    }
}
