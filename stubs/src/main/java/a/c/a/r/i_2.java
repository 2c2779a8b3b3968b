// Stand-in for Glide's Util helpers, written from this project's calls to it.
package a.c.a.r;

import android.os.Looper;

public class i_2 {

    /** True when called off the main thread. */
    public static boolean g() {
        return Looper.myLooper() != Looper.getMainLooper();
    }
}
