// Stand-in for the shape library's shape drawable (obfuscated a.d.b.c.e0.g_2), written from this
// project's calls to it. It keeps an elevation state (c.n parent elevation, c.o own elevation)
// and, when its elevation overlay is on (c.b.a_5), draws a light overlay that grows with the
// total elevation; y() redraws after the state changes.
package a.d.b.c.e0;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;

public class g_2 extends android.graphics.drawable.Drawable {
    public final State c = new State();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int alpha = 255;

    public g_2() {
    }

    /** Redraws after a change to the state. */
    public void y() {
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        float elevation = c.n + c.o;
        if (c.b == null || !c.b.a_5 || elevation <= 0f) {
            return;
        }
        // About 1.5% more white per unit of elevation, capped at half opacity.
        int overlay = Math.min(128, Math.round(elevation * 4f));
        paint.setColor(Color.argb(overlay * alpha / 255, 255, 255, 255));
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /** Drawable state read and written by callers. */
    public static class State {
        /** Elevation overlay; null when there is none. */
        public ElevationOverlay b;
        /** Elevation of the parents. */
        public float n;
        /** The drawable's own elevation. */
        public float o;
    }

    public static class ElevationOverlay {
        /** Whether the overlay is drawn. */
        public boolean a_5;
    }
}
