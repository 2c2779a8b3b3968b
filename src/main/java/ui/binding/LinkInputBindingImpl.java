/*
 * Concrete binding that maps seven ids to slots 1 to 7, fills an 8-element array through
 * mapBindings and casts the slots into the LinkInputBinding constructor. Slot 0, a LinearLayout,
 * is kept here as mboundView0 because the base class has no field for it. No variables are bound,
 * so mDirtyFlags, locked on this, only goes from 1 after construction to 0 in executeBindings().
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import almevio.no.watermark.video.downloader.R;

public class LinkInputBindingImpl extends LinkInputBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnPasteLink, 1);
        sViewsWithIds.put(R.id.edtLay, 2);
        sViewsWithIds.put(R.id.edtLink, 3);
        sViewsWithIds.put(R.id.btnDownload, 4);
        sViewsWithIds.put(R.id.swhNotfi, 5);
        sViewsWithIds.put(R.id.textView, 6);
        sViewsWithIds.put(R.id.child_fragment_container, 7);
    }

    public long mDirtyFlags = -1L;

    public final LinearLayout mboundView0;

    public LinkInputBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sViewsWithIds));
    }

    // Views are mapped once and handed to the base constructor
    private LinkInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to parameter: 4 pasteButton, 1 downloadButton, 7 childContainer, 2 linkLayout, 3
        // linkEditText, 5 notificationSwitch, 6 textView.
        super(bindingComponent, root, 0, (Button) bindings[4], (Button) bindings[1], (FrameLayout) bindings[7], (TextInputLayout) bindings[2], (TextInputEditText) bindings[3], (Switch) bindings[5], (TextView) bindings[6]);

        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag on the slot-0 view before this binding is stored on root under the
        // dataBinding id.
        this.mboundView0.setTag(null);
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
