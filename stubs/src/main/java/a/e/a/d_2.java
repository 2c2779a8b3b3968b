// Stand-in for the RateThisApp "no thanks" button listener, written from this project's calls to it.
package a.e.a;

import android.content.Context;
import android.content.DialogInterface;

/** "No thanks": stops further prompts. */
public class d_2 implements DialogInterface.OnClickListener {

    private final Context context;

    public d_2(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        g_2.storeOptOut(context);
    }
}
