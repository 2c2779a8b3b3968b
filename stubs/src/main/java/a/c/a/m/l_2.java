// Stand-in for Glide's RequestManagerRetriever, written from this project's calls to it.
package a.c.a.m;

import a.c.a.h_2;
import android.content.Context;

/** Hands out request managers for a context or for a fragment. */
public class l_2 {

    /** A manager whose requests load in the given context. */
    public h_2 b(Context context) {
        return new h_2(context);
    }

    /** A manager for a fragment's requests; they load in the fragment's host context. */
    public h_2 e(Context context, androidx.fragment.app.FragmentManager fragmentManager, androidx.fragment.app.Fragment fragment, boolean isVisible) {
        // Glide ties this manager to the fragment lifecycle; ignored here.
        return new h_2(context);
    }
}
