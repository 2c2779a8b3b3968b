/*
 * Abstract binding that takes seven views after the ViewDataBinding arguments and keeps five as
 * public final fields; layEmpty and cacheText are accepted but not stored. The super call in
 * VideoListBindingImpl fixes which view reaches each parameter, so the two must change together.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class VideoListBinding extends ViewDataBinding {

    public final ImageView emptyImage;

    public final LinearLayout emptyLayout;

    public final RecyclerView videoList;

    public final SwipeRefreshLayout swipeRefresh;

    public final TextView noDataText;

    /**
     * Per that call, emptyLayout receives the R.id.layadsspece view, while the R.id.lay_Empty view
     * goes to the dropped layEmpty parameter.
     */
    public VideoListBinding(Object bindingComponent,
                            View root,
                            int localFieldCount,
                            ImageView emptyImage,
                            LinearLayout layEmpty,
                            LinearLayout emptyLayout,
                            RecyclerView videoList,
                            SwipeRefreshLayout swipeRefresh,
                            TextView noDataText,
                            TextView cacheText) {

        super(bindingComponent, root, localFieldCount);

        this.emptyImage = emptyImage;
        this.emptyLayout = emptyLayout;
        this.videoList = videoList;
        this.swipeRefresh = swipeRefresh;
        this.noDataText = noDataText;
    }
}
