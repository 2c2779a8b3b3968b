// Stand-in for the alert dialog and its builder (obfuscated twin), written from this project's calls to it.
package e.b.k;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

public class g_2 extends AlertDialog {

    protected g_2(Context context) {
        super(context);
    }

    /** Builder: fill the parameters in {@link #a}, then call {@link #a()}. */
    public static class a_2 {
        public final AlertController.b a;

        public a_2(Context context) {
            this.a = new AlertController.b(context);
        }

        /** Creates the dialog from the parameters. */
        public g_2 a() {
            AlertController.b p = this.a;
            g_2 dialog = new g_2(p.a);
            if (p.d != null) {
                dialog.setTitle(p.d);
            }
            if (p.f != null) {
                dialog.setMessage(p.f);
            }
            if (p.g != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, p.g, p.h);
            }
            if (p.i != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, p.i, p.j);
            }
            if (p.k != null) {
                dialog.setButton(DialogInterface.BUTTON_NEUTRAL, p.k, p.l);
            }
            dialog.setCancelable(p.m);
            if (p.m) {
                dialog.setCanceledOnTouchOutside(true);
            }
            dialog.setOnCancelListener(p.n);
            dialog.setOnDismissListener(p.o);
            return dialog;
        }
    }
}
