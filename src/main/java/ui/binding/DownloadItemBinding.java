/*
 * Declares the data-binding holder for a download item layout, keeping only the root
 * RelativeLayout as a field.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public abstract class DownloadItemBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;

    /**
     * Every child view of the layout is passed in, matching the call in DownloadItemBindingImpl,
     * but only rootLayout is kept. The other views are reachable only through the layout itself.
     */
    public DownloadItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, ImageView btnPlayVideoBinding,
                                  CircularProgressBar circularProgressBar, Space fakeView, Space fakeView3, ImageView imageOnBinding, ImageView imagebgBinding,
                                  RelativeLayout laydownloadBinding, RelativeLayout layimgBinding, TextView txvProgWaitting) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

}
