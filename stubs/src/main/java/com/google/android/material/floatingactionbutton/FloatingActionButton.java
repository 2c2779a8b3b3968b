// Stand-in for Material's FloatingActionButton, written from this project's calls to it.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/** A round raised image button. */
public class FloatingActionButton extends ImageButton {

    public FloatingActionButton(Context context) {
        super(context);
        init();
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Only sets elevation; Material also draws a round, theme-coloured background.
     */
    private void init() {
        if (getElevation() == 0f) {
            setElevation(6 * getResources().getDisplayMetrics().density);
        }
    }
}
