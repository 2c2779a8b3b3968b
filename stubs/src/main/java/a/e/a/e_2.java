// Stand-in for the RateThisApp cancel listener, written from this project's calls to it.
package a.e.a;

import android.content.Context;
import android.content.DialogInterface;

/** Cancelling the prompt counts as "later". */
public class e_2 implements DialogInterface.OnCancelListener {

    private final Context context;

    public e_2(Context context) {
        this.context = context;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        g_2.storeAskLater(context);
    }
}
