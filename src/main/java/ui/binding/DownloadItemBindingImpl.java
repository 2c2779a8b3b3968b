package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import almevio.no.watermark.video.downloader.R;

public class DownloadItemBindingImpl extends DownloadItemBinding  {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root layout, so ids start
     * at 1, and these numbers must match the casts in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.laydownload, 1);
        sViewsWithIds.put(R.id.imagebg, 2);
        sViewsWithIds.put(R.id.layimg, 3);
        sViewsWithIds.put(R.id.imageOn, 4);
        sViewsWithIds.put(R.id.fakeView, 5);
        sViewsWithIds.put(R.id.circularProgressBar, 6);
        sViewsWithIds.put(R.id.fakeView3, 7);
        sViewsWithIds.put(R.id.btnPlayVideo, 8);
        sViewsWithIds.put(R.id.txvProgWaitting, 9);
    }
    /**
     * All bits stay set until the constructor resets the value to 1. Then hasPendingBindings()
     * reports pending work until executeBindings() clears it to 0.
     */
    public long mDirtyFlags = -1L;

    public DownloadItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 is the slot count: the root plus the nine ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sViewsWithIds));
    }

    // the layout's views are mapped once and handed on to the super constructor
    private DownloadItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RelativeLayout) bindings[0] ,
                (ImageView) bindings[8],
                (CircularProgressBar) bindings[6],
                (Space) bindings[5],
                (Space) bindings[7],
                (ImageView) bindings[4],
                (ImageView) bindings[2],
                (RelativeLayout) bindings[1],
                (RelativeLayout) bindings[3],
                (TextView) bindings[9]);
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // The binding is marked dirty before requestRebind() runs, so the first pass sees
            // pending work.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set. Only executeBindings() clears them, all at once.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }


}
