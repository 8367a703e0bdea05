/*
 * Draws a horizontal progress bar with its percentage text on the right. setMax and setProgress
 * only store the value and invalidate. onDraw lays out the bar and the text from the current size
 * on every pass.
 */
package com.bravario.privatecloud.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

/**
 * 进度条，右侧显示百分比
 */
public class NumberProgressBar extends View {
    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int max = 100;
    private int progress;

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        reachedPaint.setColor(0xFF3F8EFC);
        unreachedPaint.setColor(0xFFCCCCCC);
        textPaint.setColor(0xFF3F8EFC);
        // 14 scaled pixels converted to pixels, so the text follows the user's font-size setting.
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    // 百分比文字，例如 45%
    public String getText() {
        // The integer division truncates: progress 45 of max 200 gives 22%. A max of 0 or less
        // shows 0% instead of dividing by zero.
        return String.format(Locale.getDefault(), "%d%%", max > 0 ? progress * 100 / max : 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = getText();
        float textWidth = textPaint.measureText(text);
        // The bar leaves room for the measured text plus 16 px, which is 8 px before the text and
        // 8 px after it. For example, a width of 300 with a 40 px text gives a 244 px bar, and
        // progress 50 of 100 fills 122 px of it.
        float barWidth = getWidth() - textWidth - 16;
        float reached = max > 0 ? barWidth * progress / max : 0;
        float mid = getHeight() / 2f;
        // The reached part is 6 px thick and the unreached part 4 px, both centred on mid.
        canvas.drawRect(0, mid - 3, reached, mid + 3, reachedPaint);
        canvas.drawRect(reached, mid - 2, barWidth, mid + 2, unreachedPaint);
        // Shifting the baseline by half of descent plus ascent centres the text vertically on mid.
        canvas.drawText(text, barWidth + 8, mid - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
