/*
 * Concrete binding that maps seven ids to slots 1 to 7, fills an 8-element array with mapBindings
 * and casts the slots into the VideoListBinding constructor, keeping slot 0 as the RelativeLayout
 * mboundView0. No variables are bound. mDirtyFlags, accessed under the lock on this in each method
 * here, is 1 after construction and 0 once executeBindings() runs.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import almevio.no.watermark.video.downloader.R;

public class VideoListBindingImpl extends VideoListBinding {

    /**
     * Each key is an R.id and each value the slot it fills; for example, R.id.rcyVideos lands in
     * slot 3 and becomes videoList.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txvisCach, 1);
        sViewsWithIds.put(R.id.swiperefresh, 2);
        sViewsWithIds.put(R.id.rcyVideos, 3);
        sViewsWithIds.put(R.id.lay_Empty, 4);
        sViewsWithIds.put(R.id.iv_empty, 5);
        sViewsWithIds.put(R.id.txvNoData, 6);
        sViewsWithIds.put(R.id.layadsspece, 7);
    }

    public long mDirtyFlags = -1L;

    public final RelativeLayout mboundView0;

    public VideoListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is slot 0 plus the seven mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sViewsWithIds));
    }

    // Views are mapped once and handed to the base constructor
    private VideoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to parameter: 5 emptyImage, 4 layEmpty, 7 emptyLayout, 3 videoList, 2 swipeRefresh,
        // 6 noDataText, 1 cacheText.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (LinearLayout) bindings[4], (LinearLayout) bindings[7], (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[2], (TextView) bindings[6], (TextView) bindings[1]);

        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Set to 1 before requestRebind(); hasPendingBindings() reports the binding dirty
            // until executeBindings() clears it to 0.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
