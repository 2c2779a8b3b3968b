/*
 * Abstract binding that takes seven views after the ViewDataBinding arguments and keeps five as
 * public final fields; linkLayout and textView are accepted but dropped. The super call in
 * LinkInputBindingImpl decides which view reaches each parameter.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LinkInputBinding extends ViewDataBinding {

    public final Button pasteButton;

    public final Button downloadButton;

    public final FrameLayout childContainer;

    public final TextInputEditText linkEditText;

    public final Switch notificationSwitch;

    /**
     * By that call, pasteButton receives the R.id.btnDownload view and downloadButton the
     * R.id.btnPasteLink view, so code that uses these fields gets those views.
     */
    public LinkInputBinding(Object bindingComponent,
                            View root,
                            int localFieldCount,
                            Button pasteButton,
                            Button downloadButton,
                            FrameLayout childContainer,
                            TextInputLayout linkLayout,
                            TextInputEditText linkEditText,
                            Switch notificationSwitch,
                            TextView textView) {
        super(bindingComponent, root, localFieldCount);

        this.pasteButton = pasteButton;
        this.downloadButton = downloadButton;
        this.childContainer = childContainer;
        this.linkEditText = linkEditText;
        this.notificationSwitch = notificationSwitch;
    }
}
