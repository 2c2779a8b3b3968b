// Stand-in for Material's Snackbar, written from this project's calls to it.
package com.google.android.material.snackbar;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A short message shown at the bottom of the screen: show() adds a text bar to the bottom of the
 * activity's content frame (or of the view's root) and removes it after the duration.
 */
public class Snackbar {

    private static final int LENGTH_INDEFINITE = -2;
    private static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private final ViewGroup parent;
    private final CharSequence text;
    private final int duration;

    private Snackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.text = text;
        this.duration = duration;
    }

    /** Makes a message for the screen that holds the view; it shows on show(). */
    public static Snackbar make(View view, CharSequence text, int duration) {
        ViewGroup parent = findParent(view);
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view");
        }
        return new Snackbar(parent, text, duration);
    }

    /** Shows the message. */
    public void show() {
        // Each call adds a new bar at once, so bars can stack; Material queues snackbars, shows
        // one at a time and animates it.
        TextView bar = new TextView(parent.getContext());
        bar.setText(text);
        bar.setTextColor(Color.WHITE);
        bar.setBackgroundColor(0xFF323232);
        bar.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = Math.round(14 * parent.getResources().getDisplayMetrics().density);
        bar.setPadding(padding, padding, padding, padding);
        if (parent instanceof FrameLayout) {
            parent.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        } else {
            parent.addView(bar);
        }
        long millis = durationMillis();
        if (millis > 0) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> parent.removeView(bar), millis);
        }
    }

    private long durationMillis() {
        switch (duration) {
            case LENGTH_INDEFINITE:
                return 0;
            case LENGTH_SHORT:
                return 1500;
            case LENGTH_LONG:
                return 2750;
            default:
                return duration;
        }
    }

    /** The nearest content frame above the view, else the topmost view group. */
    private static ViewGroup findParent(View view) {
        // Unlike Material, this search skips CoordinatorLayout and falls back to the topmost view
        // group, not the topmost FrameLayout.
        ViewGroup top = view instanceof ViewGroup ? (ViewGroup) view : null;
        View current = view;
        while (current != null) {
            if (current instanceof FrameLayout && current.getId() == android.R.id.content) {
                return (ViewGroup) current;
            }
            if (current instanceof ViewGroup) {
                top = (ViewGroup) current;
            }
            ViewParent next = current.getParent();
            current = next instanceof View ? (View) next : null;
        }
        return top;
    }
}
