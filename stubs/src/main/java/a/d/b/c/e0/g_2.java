// Stand-in for the shape library's shape drawable (obfuscated a.d.b.c.e0.g_2), written from this
// project's calls to it. It keeps the elevation state that callers read and write (c.b elevation
// overlay, c.n parent elevation, c.o own elevation); y() asks for a redraw. No shape is drawn
// here: the project never shows this drawable.
package a.d.b.c.e0;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;

public class g_2 extends android.graphics.drawable.Drawable {
    public final State c = new State();

    public g_2() {
    }

    /** Asks for a redraw after a change to the state. */
    public void y() {
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // Fixed here; MaterialShapeDrawable reports TRANSLUCENT.
        return PixelFormat.TRANSPARENT;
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
        /** Whether the overlay is on. */
        public boolean a_5;
    }
}
