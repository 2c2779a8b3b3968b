// Stand-in for AndroidX GridLayoutManager, written from this project's calls to it.
package androidx.recyclerview.widget;

import android.content.Context;

/** Arranges the list's items in rows of spanCount equal-width cells. */
public class GridLayoutManager extends LinearLayoutManager {

    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(VERTICAL, false);
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1, was " + spanCount);
        }
        this.spanCount = spanCount;
    }

    @Override
    int spanCount() {
        return spanCount;
    }
}
