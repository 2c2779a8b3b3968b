// Stand-in for Glide's entry point (Glide), written from this project's calls to it.
package a.c.a;

import a.c.a.m.l_2;
import android.content.Context;

/** Process-wide image loader: hands out request managers through its retriever. */
public class c {

    private static c instance;

    /** The request-manager retriever. */
    public final l_2 i;

    private c() {
        i = new l_2();
    }

    /** Returns the single loader instance (created on first use). */
    public static synchronized c b(Context context) {
        if (instance == null) {
            instance = new c();
        }
        return instance;
    }

    /** Returns a request manager whose requests load in the given context. */
    public static h_2 d(Context context) {
        return b(context).i.b(context);
    }
}
