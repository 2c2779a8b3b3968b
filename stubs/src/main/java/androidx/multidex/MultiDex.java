// Stand-in for AndroidX's MultiDex, written from this project's calls to it.
package androidx.multidex;

import android.content.Context;

public final class MultiDex {

    private MultiDex() {
    }

    /**
     * Nothing to install here: on this host (JVM / Robolectric) every class is already on the
     * class path, so there are no secondary dex files to load.
     */
    public static void install(Context context) {
    }
}
