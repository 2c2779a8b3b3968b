// Stand-in for AndroidX LinearLayoutManager, written from this project's calls to it.
package androidx.recyclerview.widget;

import android.widget.LinearLayout;

/** Arranges the list's items in one column, first item at the top (the only layout the callers ask for). */
public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int VERTICAL = LinearLayout.VERTICAL;

    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        // Horizontal or reversed lists throw here, though the AndroidX LinearLayoutManager
        // supports both.
        if (orientation != VERTICAL || reverseLayout) {
            throw new IllegalArgumentException("Only a vertical list in adapter order is supported");
        }
    }

    /** Scrolls the list so that the item at this position comes first (at the next layout). */
    public void scrollToPosition(int position) {
        pendingScrollPosition = position;
    }
}
