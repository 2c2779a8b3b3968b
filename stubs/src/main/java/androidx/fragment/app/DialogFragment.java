// Stand-in for AndroidX's DialogFragment, written from this project's calls to it.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A fragment that, when added without a container (container id 0), shows its view in a Dialog.
 * The dialog is built when the fragment is added, shown in onStart, hidden in onStop and
 * dismissed in onDestroy.
 */
public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {

    /** The dialog, once the fragment has been added without a container. */
    private Dialog dialog;
    private boolean dismissed;

    private boolean cancelable = true;
    private boolean showsDialog;

    /** Adds this fragment without a container under the tag, so that it shows its dialog. */
    public void show(FragmentManager manager, String tag) {
        dismissed = false;
        FragmentTransaction transaction = manager.beginTransaction();
        // The add runs at once because commit is synchronous here; AndroidX's commit schedules the
        // transaction for later.
        transaction.doAddOp(0, this, tag, FragmentTransaction.OP_ADD);
        transaction.commit();
    }

    /** The theme of the dialog made by onCreateDialog; 0 is the context's default dialog theme. */
    public int getTheme() {
        // A fixed 0 here; AndroidX returns the theme set through setStyle.
        return 0;
    }

    /** The dialog, once the fragment has been added without a container. */
    public Dialog getDialog() {
        return dialog;
    }

    /** Makes the dialog; override to make another one. */
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext(), getTheme());
    }

    /** Sets whether the dialog can be cancelled (back key, touch outside). */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    public void dismiss() {
        dismissInternal(false);
    }

    /**
     * Dismisses once: marks the fragment dismissed, dismisses the dialog (unless this call comes
     * from the dialog's own dismissal) and removes the fragment from its manager.
     */
    private void dismissInternal(boolean fromOnDismiss) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (dialog != null && !fromOnDismiss) {
            dialog.dismiss();
        }
        if (isAdded()) {
            FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
            transaction.doAddOp(0, this, null, FragmentTransaction.OP_REMOVE);
            transaction.commit();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        dismissInternal(true);
    }

    @Override
    public boolean isVisible() {
        if (showsDialog) {
            return isAdded() && dialog != null && dialog.isShowing();
        }
        return super.isVisible();
    }

    @Override
    protected View performCreateView(LayoutInflater inflater, ViewGroup container, int containerViewId) {
        showsDialog = containerViewId == 0;
        if (!showsDialog) {
            return super.performCreateView(inflater, container, containerViewId);
        }
        // The saved state is always null here; AndroidX passes the saved state when the fragment
        // is recreated.
        dialog = onCreateDialog(null);
        View view = onCreateView(inflater, null, null);
        if (view != null) {
            dialog.setContentView(view);
        }
        dialog.setCancelable(cancelable);
        dialog.setOnDismissListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (showsDialog && dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (showsDialog && dialog != null) {
            dialog.hide();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (showsDialog && dialog != null) {
            // The dialog goes with the fragment; its later onDismiss must not remove the fragment again.
            dismissed = true;
            dialog.dismiss();
        }
    }
}
