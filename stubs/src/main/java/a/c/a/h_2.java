// Stand-in for Glide's RequestManager, written from this project's calls to it.
package a.c.a;

import android.content.Context;

/** Starts image requests for one context. */
public class h_2 {

    private final Context context;

    public h_2(Context context) {
        this.context = context;
    }

    /** Returns a new request builder bound to this manager's context. */
    public g_2 a() {
        return new g_2(context);
    }
}
