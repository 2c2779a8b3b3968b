/*
 * Completion listener that reads the boolean parameter IsAdmob and stores it under
 * PREF_isAdmobDown in the PREF_MAIN_sample preferences. Nothing is read or saved unless task.n()
 * returns true.
 */
package app.linkcopy;

import android.content.Context;

import almevio.no.watermark.video.downloader.MyApp;
import almevio.no.watermark.video.downloader.ui.ActBase;

public class RemoteConfigListener implements a.d.b.b.k.c<Boolean> {
    public final ActBase activity;
    public final a.d.c.q.g_2 remoteConfig;

    public RemoteConfigListener(ActBase activity, a.d.c.q.g_2 firebaseRemoteConfig) {
        this.activity = activity;
        this.remoteConfig = firebaseRemoteConfig;
    }

    public void a(a.d.b.b.k.g_2<Boolean> task) {

        if (task.n()) {
            boolean adsFlag = true;
            this.remoteConfig.a();
            a.d.c.q.m.k_2 handler = this.remoteConfig.g;
            // Read "IsAdmob" from the active values first, then fall back to the defaults
            String activeValue = a.d.c.q.m.k_2.a(handler.c, "IsAdmob");
            // An active value matching a_5 keeps true and one matching b gives false. Anything
            // else, including null, falls through to the default, where only a match for a_5 keeps
            // true. For example, an active value matched by neither pattern plus a missing default
            // ends as false.
            resolve: {
                if (activeValue != null) {
                    if (a.d.c.q.m.k_2.a_5.matcher(activeValue).matches()) {
                        break resolve;
                    }
                    if (a.d.c.q.m.k_2.b.matcher(activeValue).matches()) {
                        adsFlag = false;
                        break resolve;
                    }
                }
                String defaultValue = a.d.c.q.m.k_2.a(handler.d, "IsAdmob");
                if (defaultValue != null) {
                    if (!a.d.c.q.m.k_2.a_5.matcher(defaultValue).matches()) {
                        if (!a.d.c.q.m.k_2.b.matcher(defaultValue).matches()) {
                            String.format("No value of type '%s' exists for parameter key '%s'.", "Boolean", "IsAdmob");
                        }
                        adsFlag = false;
                    }
                } else {
                    String.format("No value of type '%s' exists for parameter key '%s'.", "Boolean", "IsAdmob");
                    adsFlag = false;
                }
            }
            // apply writes in the background; any exception from getting the app instance or the
            // preferences is swallowed, and the flag is then not saved.
            try {
                MyApp.getInstance().getSharedPreferences("PREF_MAIN_sample", Context.MODE_PRIVATE).edit().putBoolean("PREF_isAdmobDown", adsFlag).apply();
            } catch (Exception ignored) {
            }
        }
    }
}
