// Stand-in for WaveLineView (jaygoo.widget.wlv), which no registry serves: a plain view that draws
// a moving sine line while its animation runs.
package jaygoo.widget.wlv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class WaveLineView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running;
    private float phase;

    public WaveLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(3);
        paint.setColor(0xFF3F8EFC);
    }

    public void startAnim() {
        running = true;
        postInvalidateOnAnimation();
    }

    public void stopAnim() {
        running = false;
    }

    public void onPause() {
        running = false;
    }

    public void onResume() {
        startAnim();
    }

    public void release() {
        stopAnim();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float mid = getHeight() / 2f;
        float lastY = mid;
        for (int x = 1; x < getWidth(); x += 4) {
            float y = mid + (float) Math.sin(x / 30f + phase) * mid * 0.6f;
            canvas.drawLine(x - 4, lastY, x, y, paint);
            lastY = y;
        }
        if (running) {
            phase += 0.2f;
            postInvalidateOnAnimation();
        }
    }
}
