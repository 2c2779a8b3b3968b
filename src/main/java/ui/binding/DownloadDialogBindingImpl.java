/*
 * Concrete binding: sViewsWithIds assigns thirteen view ids to slots 1 to 13, mapBindings fills a
 * 14-element array, and the private constructor casts those slots into the base constructor, with
 * slot 0 becoming rootLayout. No variables are bound, so mDirtyFlags only goes from 1 after
 * construction to 0 after executeBindings(), each time under the lock on this.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import almevio.no.watermark.video.downloader.R;

public class DownloadDialogBindingImpl extends DownloadDialogBinding {

    /**
     * Each key is an R.id and each value the slot it fills; for example, R.id.btnCloseOne goes to
     * slot 11 and becomes closeButton.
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
        sViewsWithIds.put(R.id.laybuttons, 10);
        sViewsWithIds.put(R.id.btnCloseOne, 11);
        sViewsWithIds.put(R.id.btnOne, 12);
        sViewsWithIds.put(R.id.layadsspece, 13);
    }

    public long mDirtyFlags = -1L;

    public DownloadDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sViewsWithIds));
    }

    // Views are mapped once and handed to the base constructor
    private DownloadDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to field: 11 closeButton, 12 primaryButton, 8 playButton, 6 progressBar, 4 imageOn,
        // 13 adsLayout, 9 progressText; slots 1, 2, 3, 5, 7 and 10 reach only the unstored
        // parameters.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (Button) bindings[11], (Button) bindings[12], (ImageView) bindings[8], (CircularProgressBar) bindings[6], (Space) bindings[5], (Space) bindings[7], (ImageView) bindings[4], (ImageView) bindings[2], (LinearLayout) bindings[13], (LinearLayout) bindings[10], (RelativeLayout) bindings[1], (RelativeLayout) bindings[3], (TextView) bindings[9]);

        this.rootLayout.setTag(null);
        // Stores this binding on the root view under the library's dataBinding id, so it can be
        // looked up from that view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Set to 1 before requestRebind(); hasPendingBindings() reports the binding dirty
        // until executeBindings() clears it to 0.
        synchronized (this) {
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
