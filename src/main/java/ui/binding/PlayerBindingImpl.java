/*
 * Binds the player layout with no variables. The constructor maps the views under the root into a
 * five-slot array using the ids in sViewsWithIds, passes four of them up to PlayerBinding and
 * keeps the root layout itself. The dirty flag only records whether the first rebind has run,
 * because executeBindings sets no view values and just clears it.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import almevio.no.watermark.video.downloader.R;

public class PlayerBindingImpl extends PlayerBinding {

    /**
     * Slot numbers must match the casts in the private constructor. Slot 0 is the root layout,
     * which this class stores itself instead of passing it to the super constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoView1, 1);
        sViewsWithIds.put(R.id.rcyVideos, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.btnShare, 4);
    }

    /**
     * Starts at -1, with every bit set, until the constructor sets it to 1; any nonzero value
     * counts as pending.
     */
    public long mDirtyFlags = -1L;

    // views
    public final RelativeLayout rootLayout;

    public PlayerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the slot count: the root plus the four ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sViewsWithIds));
    }

    // the layout's views are mapped once and handed on to the super constructor
    private PlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super
                (bindingComponent
                        , root, 0
                        , (FloatingActionButton) bindings[4]
                        , (ImageView) bindings[3]
                        , (RecyclerView) bindings[2]
                        , (VideoView) bindings[1]
                );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil find the binding from the view
        // later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Starting at 1 makes hasPendingBindings() return true until executeBindings()
            // resets the flags to 0.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which clears the flag set just above.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that the constructor and executeBindings use to write
        // it.
        synchronized (this) {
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
