/*
 * Sends Firebase Analytics events through static methods that share one static instance, which
 * only the constructor sets. Until some AnalyticsLogger has been built, every log method returns
 * without logging. The constructor also tags the user with the installed version name.
 */
package app.history;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsLogger {
    /**
     * Static and shared by all log methods; each new AnalyticsLogger replaces it.
     */
    public static FirebaseAnalytics analytics;
    public Context context;

    public AnalyticsLogger(Context context) {
        this.context = context;
        analytics = FirebaseAnalytics.getInstance(context);
        try {
            String versionName = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionName;
            if (analytics != null) {
                analytics.setUserProperty("SDK", versionName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs a LoadInfo event; its key State is capitalized here, unlike the lowercase state key of
     * the other events.
     */
    public static void logLoadInfo(String logName, long value) {
        if (analytics == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("State", logName);
        bundle.putLong("value", value);
        analytics.logEvent("LoadInfo", bundle);
    }

    public static void logShare(String value, String type) {
        if (analytics == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("state", value);
        bundle.putString("type", type);
        analytics.logEvent("share", bundle);
    }

    public static void logSearch(String value) {
        if (analytics == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("state", value);
        analytics.logEvent("search", bundle);
    }
}
