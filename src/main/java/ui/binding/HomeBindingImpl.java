/*
 * Concrete binding that places ten view ids in slots 1 to 10 through sViewsWithIds, lets
 * mapBindings fill an 11-element array, and casts the slots into the HomeBinding constructor. No
 * variables are bound. mDirtyFlags, accessed under the lock on this in each method here, moves
 * from 1 after construction to 0 once executeBindings() runs.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.github.paolorotolo.appintro.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class HomeBindingImpl extends HomeBinding {

    /**
     * R.id.scrollView comes from the imported com.github.paolorotolo.appintro.R, while the other
     * nine ids come from the app's own R class, named in full.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(almevio.no.watermark.video.downloader.R.id.layHeader, 2);
        sViewsWithIds.put(almevio.no.watermark.video.downloader.R.id.btnShare, 3);
        sViewsWithIds.put(almevio.no.watermark.video.downloader.R.id.textView2, 4);
        sViewsWithIds.put(almevio.no.watermark.video.downloader.R.id.btnRate, 5);
        sViewsWithIds.put(almevio.no.watermark.video.downloader.R.id.layadsspeceTop, 6);
        sViewsWithIds.put(almevio.no.watermark.video.downloader.R.id.layadsspece, 7);
        sViewsWithIds.put(almevio.no.watermark.video.downloader.R.id.container, 8);
        sViewsWithIds.put(almevio.no.watermark.video.downloader.R.id.layadsspeceBottom, 9);
        sViewsWithIds.put(almevio.no.watermark.video.downloader.R.id.bnav, 10);
    }

    public long mDirtyFlags = -1L;

    public HomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is the array size: slot 0 plus the ten mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sViewsWithIds));
    }

    // Views are mapped once and handed to the base constructor
    private HomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to parameter: 10 bottomNav, 5 rateButton, 3 shareButton, 8 container, 2 layHeader,
        // 7 adsBottomLayout, 9 headerLayout, 6 adsSpaceTop, 0 adsTopLayout, 1 scrollView, 4
        // textView2.
        super(bindingComponent, root, 0, (BottomNavigationView) bindings[10], (ImageView) bindings[5], (ImageView) bindings[3], (FrameLayout) bindings[8], (CardView) bindings[2], (LinearLayout) bindings[7], (LinearLayout) bindings[9], (LinearLayout) bindings[6], (LinearLayout) bindings[0], (ScrollView) bindings[1], (TextView) bindings[4]);

        // adsTopLayout holds slot 0, so this clears the tag on that unmapped view, not on one of
        // the id-mapped views.
        this.adsTopLayout.setTag(null);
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
