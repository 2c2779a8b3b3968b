/*
 * Sets up a base activity whose one method configures a remote config object, registers a single
 * string default, and starts a fetch whose listeners are bound to this activity. Nothing runs on
 * creation; a subclass or caller has to invoke initRemoteConfig. The settings, the defaults and
 * the fetch all work on the same mFirebaseRemoteConfig instance.
 */
package almevio.no.watermark.video.downloader.ui;

import a.d.c.c;
import a.d.c.q.e_2;
import a.d.c.q.f_2;
import a.d.c.q.g_2;
import a.d.c.q.h_2;
import a.d.c.q.k_2;
import a.d.c.q.m.j_2;

import androidx.appcompat.app.AppCompatActivity;

import app.linkcopy.FailureLogger;
import app.linkcopy.RemoteConfigListener;


import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActBase extends AppCompatActivity {
    public void initRemoteConfig(){
        // Get Remote Config instance.
        c firebaseApp = c.c();
        firebaseApp.a();
        final g_2 mFirebaseRemoteConfig = firebaseApp.g.a(k_2.class).c();

        // Apply a minimum fetch interval of 20 minutes.
        h_2.b settingsBuilder = new h_2.b();
        // The interval is in seconds, so 20 * 60 gives 1200.
        settingsBuilder.a_5 = 20 * 60;
        h_2 configSettings = new h_2(settingsBuilder, null);
        a.d.b.b.d.m.l.a_2.e(mFirebaseRemoteConfig.b, new f_2(mFirebaseRemoteConfig, configSettings));

        // Register the in-app default values as strings.
        HashMap<String,Object> mDefaults = new HashMap<>();
        mDefaults.put("IsAdmob",false);
        HashMap<String,String> stringDefaults = new HashMap<>();
        // Every default becomes its string form before it goes into the JSON, so IsAdmob=false is
        // stored as the string "false", not as a boolean. A null value here would throw
        // NullPointerException, which the JSONException catch below does not handle.
        for (Map.Entry<String,Object> entry : mDefaults.entrySet()) {
            stringDefaults.put(entry.getKey(), entry.getValue().toString());
        }
        try {
            a.d.c.q.m.f_2.b containerBuilder = a.d.c.q.m.f_2.b();
            containerBuilder.a_5 = new JSONObject(stringDefaults);
            a.d.c.q.m.f_2 defaultsContainer = containerBuilder.a();
            mFirebaseRemoteConfig.e.c(defaultsContainer).o(a.d.c.q.a_2.a_5);
        } catch (JSONException e) {
            a.d.b.b.d.m.l.a_2.p(null);
        }

        // Fetch with the stored interval (0 in developer mode), then activate the fetched values.
        j_2 fetchHandler = mFirebaseRemoteConfig.f;
        long minimumInterval = fetchHandler.i.c.getLong("minimum_fetch_interval_in_seconds", j_2.a_5);
        // With the developer flag set, cacheExpiration is 0 whatever interval is stored. Otherwise
        // it takes the stored interval, or j_2.a_5 when none has been saved.
        long cacheExpiration = fetchHandler.i.c.getBoolean("is_developer_mode_enabled", false) ? 0L : minimumInterval;
        // Both listeners receive this activity. The success listener also gets the config
        // instance, so it can read values once the chain completes.
        fetchHandler.g.b().h(fetchHandler.e, new a.d.c.q.m.g_2(fetchHandler, cacheExpiration))
                .o(e_2.a_5)
                .p(mFirebaseRemoteConfig.b, new a.d.c.q.c(mFirebaseRemoteConfig))
                .b(this, new RemoteConfigListener(this, mFirebaseRemoteConfig))
                .c(new FailureLogger(this));

    }
}
