/*
 * Click handler that dismisses the DownloadDialogFragment it was built with, whatever view was
 * clicked.
 */
package app.linkcopy;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {
    public final DownloadDialogFragment dialog;

    public CloseClickListener(DownloadDialogFragment dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
