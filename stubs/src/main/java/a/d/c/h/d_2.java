// Stand-in for the crash reporter's entry class (obfuscated a.d.c.h.d_2), written from this
// project's calls to it. Log lines, exceptions and custom keys go to android.util.Log.
package a.d.c.h;

import android.util.Log;

public final class d_2 {
    private static final String TAG = "CrashLog";
    private static d_2 instance;

    private d_2() {
    }

    public static synchronized d_2 a() {
        if (instance == null) {
            instance = new d_2();
        }
        return instance;
    }

    /** Adds a line to the crash log. */
    public void b(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    /** Records a caught exception. */
    public void c(Throwable throwable) {
        if (throwable == null) {
            Log.w(TAG, "A null exception was passed; ignored.");
            return;
        }
        Log.e(TAG, "Non-fatal exception recorded", throwable);
    }

    /** Sets a key that would be attached to later reports. */
    public void d(String key, String value) {
        Log.i(TAG, "key " + key + " = " + value);
    }
}
