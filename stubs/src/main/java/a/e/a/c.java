// Stand-in for the RateThisApp "later" button listener, written from this project's calls to it.
package a.e.a;

import android.content.Context;
import android.content.DialogInterface;

/** "Later": remembers now as the ask-later date and restarts the launch count. */
public class c implements DialogInterface.OnClickListener {

    private final Context context;

    public c(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        g_2.storeAskLater(context);
    }
}
