// Stand-in for the alert dialog controller, written from this project's calls to it.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/** Only its parameter holder is used. */
public class AlertController {

    /** Everything an alert dialog is built from. */
    public static class b {
        public Context a;
        /** Title. */
        public CharSequence d;
        /** Message. */
        public CharSequence f;
        /** Positive button text and listener. */
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        /** Negative button text and listener. */
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        /** Neutral button text and listener. */
        public CharSequence k;
        public DialogInterface.OnClickListener l;
        /** Whether back / outside touches cancel the dialog. */
        public boolean m = true;
        public DialogInterface.OnCancelListener n;
        public DialogInterface.OnDismissListener o;

        public b(Context context) {
            this.a = context;
        }
    }
}
