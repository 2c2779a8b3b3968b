// Stand-in for AndroidX CardView, written from this project's calls to it.
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A frame with a white rounded background, raised a little. */
public class CardView extends FrameLayout {

    public CardView(Context context) {
        super(context);
        init();
    }

    public CardView(Context context, AttributeSet attrs) {
        // Card attributes such as cardCornerRadius in attrs are ignored here; AndroidX CardView
        // reads them.
        super(context, attrs);
        init();
    }

    private void init() {
        if (getBackground() == null) {
            GradientDrawable card = new GradientDrawable();
            card.setColor(Color.WHITE);
            card.setCornerRadius(4 * getResources().getDisplayMetrics().density);
            setBackground(card);
        }
        if (getElevation() == 0f) {
            setElevation(2 * getResources().getDisplayMetrics().density);
        }
    }
}
