// Stand-in for Firebase Analytics' entry class, written from this project's calls to it.
// Nothing is sent anywhere: events and user properties are written to android.util.Log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    /** Sets user properties (callers: b.f(null, name, value, false)). */
    public final UserProperties b = new UserProperties();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Logs an event with its parameters. */
    public void a(String name, Bundle params) {
        StringBuilder text = new StringBuilder("event ").append(name).append(" {");
        if (params != null) {
            String separator = "";
            for (String key : params.keySet()) {
                text.append(separator).append(key).append('=').append(params.get(key));
                separator = ", ";
            }
        }
        Log.i(TAG, text.append('}').toString());
    }

    public static final class UserProperties {
        public void f(String origin, String name, Object value, boolean fromApp) {
            Log.i(TAG, "user property " + name + " = " + value);
        }
    }
}
