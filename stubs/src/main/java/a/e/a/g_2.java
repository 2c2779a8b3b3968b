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
    public static WeakReference<androidx.appcompat.app.AlertDialog> f;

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

    /** Stores the opt-out: no more prompts. */
    static void storeOptOut(Context context) {
        prefs(context).edit().putBoolean("rta_opt_out", true).apply();
        c = true;
    }

    /** Stores "ask later": the ask-later date becomes now and the launch count starts over. */
    static void storeAskLater(Context context) {
        Date now = new Date();
        prefs(context).edit()
                .putLong("rta_ask_later_date", now.getTime())
                .putInt("rta_launch_times", 0)
                .apply();
        d = now;
        b = 0;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("RateThisApp", Context.MODE_PRIVATE);
    }
}
