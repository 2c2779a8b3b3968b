// Stand-in for the RateThisApp rating-prompt library's state holder, written from this project's calls to it.
package a.e.a;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.WeakReference;
import java.util.Date;

/**
 * State of the rating prompt, mirrored from the "RateThisApp" preferences, and the helpers the
 * dialog buttons use to store the user's choice.
 */
public class g_2 {

    static final String PREFS = "RateThisApp";
    static final String KEY_INSTALL_DATE = "rta_install_date";
    static final String KEY_LAUNCH_TIMES = "rta_launch_times";
    static final String KEY_OPT_OUT = "rta_opt_out";
    static final String KEY_ASK_LATER_DATE = "rta_ask_later_date";

    /** Install date. */
    public static Date a;
    /** Launch count. */
    public static int b;
    /** Whether the user opted out of the prompt. */
    public static boolean c;
    /** Date the user chose "later". */
    public static Date d;
    /** Thresholds. */
    public static a_2 e;
    /** The prompt currently shown, if any. */
    public static WeakReference<e.b.k.g_2> f;

    /** Prompt thresholds: days since install / ask-later, and the launch count. */
    public static class a_2 {

        /** Days. */
        public final int a;
        /** Launch times. */
        public final int b;

        public a_2(int installDays, int launchTimes) {
            this.a = installDays;
            this.b = launchTimes;
        }
    }

    /** Stores the opt-out choice. */
    static void storeOptOut(Context context, boolean optOut) {
        prefs(context).edit().putBoolean(KEY_OPT_OUT, optOut).apply();
        c = optOut;
    }

    /** Stores "ask later": the ask-later date becomes now and the launch count starts over. */
    static void storeAskLater(Context context) {
        Date now = new Date();
        prefs(context).edit()
                .putLong(KEY_ASK_LATER_DATE, now.getTime())
                .putInt(KEY_LAUNCH_TIMES, 0)
                .apply();
        d = now;
        b = 0;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
