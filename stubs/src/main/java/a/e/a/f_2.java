// Stand-in for the RateThisApp dismiss listener, written from this project's calls to it.
package a.e.a;

import android.content.DialogInterface;

/** Forgets the shown prompt when it goes away. */
public class f_2 implements DialogInterface.OnDismissListener {

    public f_2() {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        g_2.f = null;
    }
}
