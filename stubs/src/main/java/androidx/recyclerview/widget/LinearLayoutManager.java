// Stand-in for AndroidX LinearLayoutManager, written from this project's calls to it.
package androidx.recyclerview.widget;

import android.widget.LinearLayout;

/** Arranges the list's items in one column (VERTICAL) or one row, last item first when reversed. */
public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int VERTICAL = LinearLayout.VERTICAL;

    private final int orientation;
    private final boolean reverseLayout;

    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }

    /** Scrolls the list so that the item at this position comes first (at the next layout). */
    public void A1(int position) {
        pendingScrollPosition = position;
    }

    @Override
    int orientation() {
        return orientation == VERTICAL ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL;
    }

    @Override
    boolean reversed() {
        return reverseLayout;
    }
}
