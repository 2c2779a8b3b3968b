// Stand-in for the obfuscated copy of AndroidX's DialogFragment, written from this project's calls to it.
package e.l.a;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * A fragment that, when added without a container (container id 0), shows its view in a Dialog.
 * The dialog is built when the fragment is added, shown in onStart, hidden in onStop and
 * dismissed in onDestroy. (No field or member type here may be named a or e: subclass bodies
 * use the package names a.* and e.*.)
 */
public class b extends Fragment implements DialogInterface.OnDismissListener {

    private static final int OP_REMOVE = 3;

    /** Theme of the dialog made by f(Bundle); 0 is the context's default dialog theme. */
    public int e_4;
    /** The dialog, once the fragment has been added without a container. */
    public Dialog i;
    /** Dismissed. */
    public boolean k;
    /** Shown by the caller's own transaction. */
    public boolean l;

    private boolean cancelable = true;
    private boolean showsDialog;

    /** Makes the dialog; override to make another one. */
    public Dialog f(Bundle savedInstanceState) {
        return new Dialog(requireContext(), e_4);
    }

    /** Sets whether the dialog can be cancelled (back key, touch outside). */
    public void g(boolean cancelable) {
        this.cancelable = cancelable;
        if (i != null) {
            i.setCancelable(cancelable);
        }
    }

    /**
     * Dismisses once: marks the fragment dismissed, dismisses the dialog (unless this call comes
     * from the dialog's own dismissal) and removes the fragment from its manager.
     */
    public void e(boolean allowStateLoss, boolean fromOnDismiss) {
        if (k) {
            return;
        }
        k = true;
        l = false;
        if (i != null && !fromOnDismiss) {
            i.dismiss();
        }
        if (isAdded()) {
            n transaction = getParentFragmentManager().a();
            transaction.e(0, this, null, OP_REMOVE);
            transaction.c();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        e(true, true);
    }

    @Override
    public boolean isVisible() {
        if (showsDialog) {
            return isAdded() && i != null && i.isShowing();
        }
        return super.isVisible();
    }

    @Override
    protected View performCreateView(LayoutInflater inflater, ViewGroup container, int containerViewId) {
        showsDialog = containerViewId == 0;
        if (!showsDialog) {
            return super.performCreateView(inflater, container, containerViewId);
        }
        i = f(null);
        View view = onCreateView(inflater, null, null);
        if (view != null) {
            i.setContentView(view);
        }
        i.setCancelable(cancelable);
        i.setOnDismissListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (showsDialog && i != null) {
            i.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (showsDialog && i != null) {
            i.hide();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (showsDialog && i != null) {
            // The dialog goes with the fragment; its later onDismiss must not remove the fragment again.
            k = true;
            i.dismiss();
        }
    }
}
