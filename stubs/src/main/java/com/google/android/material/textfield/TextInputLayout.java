// Stand-in for Material's TextInputLayout, written from this project's calls to it.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A vertical container around a text field. */
public class TextInputLayout extends LinearLayout {

    public TextInputLayout(Context context) {
        super(context);
        // No floating hint or error text, unlike Material.
        setOrientation(VERTICAL);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
