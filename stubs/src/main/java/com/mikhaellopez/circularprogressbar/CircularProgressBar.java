// Stand-in for the CircularProgressBar view, written from this project's calls to it.
package com.mikhaellopez.circularprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring with an arc over it: the arc covers progress percent of the ring, starting at the top.
 * In indeterminate mode a quarter arc turns around the ring instead.
 */
public class CircularProgressBar extends View {

    private static final float MAX = 100f;
    private static final long TURN_MILLIS = 1500;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress;
    private boolean indeterminate;

    public CircularProgressBar(Context context) {
        super(context);
        init();
    }

    /**
     * Layout attributes are ignored here; the library reads colours, widths and progress from
     * them.
     */
    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        float stroke = 4 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(Color.LTGRAY);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.BLACK);
    }

    public void setIndeterminateMode(boolean indeterminate) {
        this.indeterminate = indeterminate;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = ringPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        bounds.set(left + inset, top + inset, left + size - inset, top + size - inset);
        canvas.drawOval(bounds, ringPaint);
        if (indeterminate) {
            float start = 360f * (SystemClock.uptimeMillis() % TURN_MILLIS) / TURN_MILLIS - 90f;
            canvas.drawArc(bounds, start, 90f, false, arcPaint);
            postInvalidateDelayed(16);
        } else {
            canvas.drawArc(bounds, -90f, 360f * progress / MAX, false, arcPaint);
        }
    }
}
