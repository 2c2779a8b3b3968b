// Stand-in for Material's BottomNavigationView, written from this project's calls to it.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

/**
 * A row of navigation items read from the layout's "menu" attribute. Each item is a clickable
 * text (with the item's icon above it, when it has one); clicking it tells the listener, and the
 * item becomes the selected one when the listener returns true.
 */
public class BottomNavigationView extends LinearLayout {

    /**
     * Fixed colours here; Material takes item colours from the theme and attributes.
     */
    private static final ColorStateList ITEM_COLORS = new ColorStateList(
            new int[][] {{android.R.attr.state_selected}, {}},
            new int[] {0xFF1976D2, Color.GRAY});

    private final Menu menu;
    private c listener;

    public BottomNavigationView(Context context) {
        this(context, null);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        menu = new PopupMenu(context, this).getMenu();
        int menuRes = findMenuResource(attrs);
        if (menuRes != 0) {
            new MenuInflater(context).inflate(menuRes, menu);
        }
        for (int i = 0; i < menu.size(); i++) {
            addView(createItemView(menu.getItem(i), i),
                    new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        if (menu.size() > 0) {
            select(0);
        }
    }

    public void setOnNavigationItemSelectedListener(c listener) {
        this.listener = listener;
    }

    private static int findMenuResource(AttributeSet attrs) {
        if (attrs == null) {
            return 0;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                return attrs.getAttributeResourceValue(i, 0);
            }
        }
        return 0;
    }

    private View createItemView(MenuItem item, int index) {
        TextView view = new TextView(getContext());
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setText(item.getTitle());
        view.setTextColor(ITEM_COLORS);
        if (item.getItemId() != 0) {
            view.setId(item.getItemId());
        }
        Drawable icon = item.getIcon();
        if (icon != null) {
            icon = icon.mutate();
            icon.setTintList(ITEM_COLORS);
            view.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        }
        item.setCheckable(true);
        view.setEnabled(item.isEnabled());
        view.setOnClickListener(v -> {
            // With no listener set, a click selects nothing here; Material selects the item when
            // no listener is set.
            if (listener != null && listener.a(item)) {
                select(index);
            }
        });
        return view;
    }

    private void select(int index) {
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setChecked(i == index);
            getChildAt(i).setSelected(i == index);
        }
    }

    /** Told when a navigation item is chosen; returning true selects the item. */
    public interface c {
        /**
         * Unlike Material, where this method is abstract, a listener that does not override it
         * refuses every item.
         */
        default boolean a(MenuItem item) {
            return false;
        }
    }
}
