// Stand-in for Glide's entry point (Glide), written from this project's calls to it.
package a.c.a;

import a.c.a.m.l_2;
import android.content.Context;

/** Process-wide image loader: hands out request managers through its retriever. */
public class c {

    private static final c INSTANCE = new c();

    /** The request-manager retriever. */
    public final l_2 i = new l_2();

    private c() {
    }

    /** Returns the single loader instance. */
    public static c b(Context context) {
        // The context is ignored here; Glide.get builds its single instance from the context's
        // configuration on the first call.
        return INSTANCE;
    }

    /** Returns a request manager whose requests load in the given context. */
    public static h_2 d(Context context) {
        return b(context).i.b(context);
    }
}
