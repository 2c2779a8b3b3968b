/*
 * Holds the player screen's share button, video list and VideoView for a binding subclass to fill
 * in, and passes the root and field count on to ViewDataBinding.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Base for the player screen binding. The image view argument is accepted but not stored, so only the
 * button, list and video view are reachable as fields.
 */
public abstract class PlayerBinding extends ViewDataBinding {
    public final FloatingActionButton fab;
    public final RecyclerView recyclerView;
    public final VideoView videoView;

    /**
     * The argument order here must match the order in which the subclass passes its mapped views.
     */
    public PlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FloatingActionButton fab, ImageView imageView, RecyclerView recyclerView
            , VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.recyclerView = recyclerView;
        this.videoView = videoView;
    }
}
