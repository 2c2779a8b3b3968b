// Stand-in for AndroidX RecyclerView, written from this project's calls to it.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain vertical list view: it asks its adapter for one view per position, binds it and adds it
 * as a child (one per line, or in rows of a grid, as its layout manager says). The list is rebuilt
 * when the adapter is set and each time the adapter's observable reports a change. It does not
 * scroll when dragged; it scrolls only to the item its layout manager asks for (A1).
 */
public class RecyclerView extends LinearLayout {

    private LayoutManager layoutManager;
    private Adapter<?> adapter;
    /**
     * Each change notice rebuilds every child at once, inside notifyDataSetChanged; AndroidX only
     * marks the data as changed and applies it at the next layout pass.
     */
    private final Runnable dataObserver = this::rebuild;

    public RecyclerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        rebuild();
    }

    /** Items are shown without animation, so the animator is not kept. */
    public void setItemAnimator(ItemAnimator itemAnimator) {
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.observable.observers.remove(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.observable.observers.add(dataObserver);
        }
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        List<View> items = createItemViews(adapter);
        int spanCount = layoutManager != null ? layoutManager.spanCount() : 1;
        // In a grid this list's children are row layouts, not item views, whereas AndroidX adds
        // each item view directly to the RecyclerView.
        if (spanCount <= 1) {
            for (View item : items) {
                addView(item);
            }
        } else {
            addInRows(items, spanCount);
        }
        requestLayout();
    }

    private <VH extends ViewHolder> List<View> createItemViews(Adapter<VH> adapter) {
        List<View> items = new ArrayList<>();
        int count = adapter.getItemCount();
        for (int position = 0; position < count; position++) {
            // A holder is created and bound for every position on each rebuild and none is reused;
            // AndroidX makes views only for the items on screen and recycles them.
            VH holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
            adapter.onBindViewHolder(holder, position);
            View itemView = holder.itemView;
            // An item view that already has a parent is detached here; AndroidX throws
            // IllegalStateException when a newly created holder's view is already attached.
            if (itemView.getParent() instanceof ViewGroup) {
                ((ViewGroup) itemView.getParent()).removeView(itemView);
            }
            items.add(itemView);
        }
        return items;
    }

    private void addInRows(List<View> items, int spanCount) {
        LinearLayout row = null;
        for (int i = 0; i < items.size(); i++) {
            if (i % spanCount == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                row.setWeightSum(spanCount);
                addView(row, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            View item = items.get(i);
            ViewGroup.LayoutParams old = item.getLayoutParams();
            int height = old != null ? old.height : ViewGroup.LayoutParams.WRAP_CONTENT;
            row.addView(item, new LinearLayout.LayoutParams(0, height, 1f));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Items are measured at their full height, as in a scrolling list; the view itself
        // takes the height its parent gives it.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        setMeasuredDimension(getMeasuredWidth(), resolveSize(getMeasuredHeight(), heightMeasureSpec));
    }

    @Override
    protected int computeVerticalScrollRange() {
        int count = getChildCount();
        return count == 0 ? getHeight() : getChildAt(count - 1).getBottom() + getPaddingBottom();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Keeps the scroll inside the content, which may have shrunk.
        scrollToY(getScrollY());
        if (layoutManager == null || layoutManager.pendingScrollPosition < 0) {
            return;
        }
        int index = layoutManager.pendingScrollPosition / layoutManager.spanCount();
        if (index < getChildCount()) {
            scrollToY(getChildAt(index).getTop());
            layoutManager.pendingScrollPosition = -1;
        }
    }

    private void scrollToY(int y) {
        int maxScroll = Math.max(0, computeVerticalScrollRange() - getHeight());
        scrollTo(0, Math.max(0, Math.min(maxScroll, y)));
    }

    /** Decides how the items are arranged. */
    public abstract static class LayoutManager {
        int pendingScrollPosition = -1;

        int spanCount() {
            return 1;
        }
    }

    /** Base type of the item animators; items are shown without animation. */
    public abstract static class ItemAnimator {
    }

    /** Provides the item views of a list. */
    public abstract static class Adapter<VH extends ViewHolder> {

        final DataObservable observable = new DataObservable();

        /** Tells every list showing this adapter to rebuild its items. */
        public final void notifyDataSetChanged() {
            observable.notifyChanged();
        }

        public abstract int getItemCount();

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public int getItemViewType(int position) {
            return 0;
        }
    }

    /** Holds the view of one list item. */
    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    /** The adapter's change notifier: notifyChanged() tells every registered list to rebuild. */
    static class DataObservable {
        private final List<Runnable> observers = new ArrayList<>();

        void notifyChanged() {
            for (Runnable observer : new ArrayList<>(observers)) {
                observer.run();
            }
        }
    }
}
