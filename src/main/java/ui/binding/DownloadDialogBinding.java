/*
 * Abstract binding base whose constructor takes the root view plus fourteen layout views, passes
 * the first three arguments to ViewDataBinding and keeps eight of the views as public final
 * fields. The other six (fakeView, fakeView3, imageBg, buttonsLayout, downloadLayout and
 * imageLayout) are accepted but not stored. DownloadDialogBindingImpl supplies every view from an
 * array by index.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public abstract class DownloadDialogBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;

    public final Button closeButton;

    public final Button primaryButton;

    public final ImageView playButton;

    public final CircularProgressBar progressBar;

    public final ImageView imageOn;

    public final LinearLayout adsLayout;

    public final TextView progressText;

    /**
     * The parameter order must match the super call in DownloadDialogBindingImpl, which passes
     * bindings[0], [11], [12], [8], [6] and so on in this sequence; reordering one side hands
     * views to the wrong fields or fails a cast.
     */
    public DownloadDialogBinding(Object bindingComponent,
                                 View root,
                                 int localFieldCount,
                                 RelativeLayout rootLayout,
                                 Button closeButton,
                                 Button primaryButton,
                                 ImageView playButton,
                                 CircularProgressBar progressBar,
                                 Space fakeView,
                                 Space fakeView3,
                                 ImageView imageOn,
                                 ImageView imageBg,
                                 LinearLayout adsLayout,
                                 LinearLayout buttonsLayout,
                                 RelativeLayout downloadLayout,
                                 RelativeLayout imageLayout,
                                 TextView progressText) {
        super(bindingComponent, root, localFieldCount);

        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.primaryButton = primaryButton;
        this.playButton = playButton;
        this.progressBar = progressBar;
        this.imageOn = imageOn;
        this.adsLayout = adsLayout;
        this.progressText = progressText;
    }
}
