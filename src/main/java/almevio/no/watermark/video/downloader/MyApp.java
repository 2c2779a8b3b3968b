/*
 * Application class that holds a static instance, reads app-wide flags from the
 * "PREF_MAIN_acmedev" preferences, and lazily builds a single download engine stored in the static
 * proxyServer. onCreate stores the instance and then, on a background AsyncTask, starts the ad
 * SDK, Firebase Analytics and the download engine. getDownloadCount and the note flag are read
 * through getInstance, so they rely on onCreate having set instance first.
 */
package almevio.no.watermark.video.downloader;

import a.a.a.d_2;
import a.a.c.a_2;
import app.util.DownloadHelper;
import app.download.DownloadNotifier;
import app.history.AnalyticsLogger;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

public class MyApp extends MultiDexApplication {

    /**
     * Returns 0 when no download has been counted yet.
     */
    public static int getDownloadCount() {
        return getInstance().getSharedPreferences("PREF_MAIN_acmedev", MODE_PRIVATE).getInt("PREF_DownCont", 0);
    }

    public static MyApp instance;

    /**
     * Once onCreate has run, instance is the live application, and every preference helper below
     * reaches its context through this method.
     */
    public static MyApp getInstance() {
        if (instance == null)
            instance = new MyApp();
        return instance;
    }

    public static d_2 proxyServer;
    /**
     * Defaults to true, so the note shows until setShowNote(false) is stored.
     */
    public static boolean shouldShowNote() {
        return getInstance().getSharedPreferences("PREF_MAIN_acmedev", MODE_PRIVATE).getBoolean("pref_Show_Note_acmedev", true);
    }

    public static void setShowNote(boolean isChecked) {
        getInstance().getSharedPreferences("PREF_MAIN_acmedev", MODE_PRIVATE).edit().putBoolean("pref_Show_Note_acmedev", isChecked).apply();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed right after the base context is attached, before other code of the application
        // runs.
        MultiDex.install(this);
    }

    /**
     * Builds the engine only while proxyServer is null, so later calls return the same object.
     */
    public d_2 getProxyServer() {
        if (proxyServer == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String CHANNEL_ID = "com.m4m.tutsplustalerts.downloadInit4";
                String CHANNEL_NAME = "DownLoad_Init4";
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
                NotificationManager manager = ((NotificationManager) getSystemService(NOTIFICATION_SERVICE));
                manager.createNotificationChannel(notificationChannel);
            }

            // This channel is deleted and created again each time the engine is built, so its
            // settings are reset to default importance on every fresh build.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String CHANNEL_ID = "com.m4m.tutsplustalerts.download";
                String CHANNEL_NAME = "DownLoad_CHANNEL";
                ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).deleteNotificationChannel(CHANNEL_ID);
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                NotificationManager manager = ((NotificationManager) getSystemService(NOTIFICATION_SERVICE));
                manager.createNotificationChannel(notificationChannel);
            }
            a_2 dl;
            // KitKat and older get a client from DownloadHelper; newer versions get an OkHttp
            // client that follows HTTP and HTTPS redirects, with connect, read, write and
            // whole-call timeouts of 90 seconds each.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                dl = new a_2(DownloadHelper.createTrustClient().build());
            } else {
                OkHttpClient.Builder cliBuilder = new OkHttpClient.Builder();
                cliBuilder.followRedirects(true);
                cliBuilder.followSslRedirects(true);

                cliBuilder.readTimeout(90L, TimeUnit.SECONDS);
                cliBuilder.writeTimeout(90L, TimeUnit.SECONDS);
                cliBuilder.callTimeout(90L, TimeUnit.SECONDS);
                cliBuilder.connectTimeout(90L, TimeUnit.SECONDS);
                dl = new a_2(cliBuilder.build());
            }
            a.a.a.e_2.a_2 configBuilder = new a.a.a.e_2.a_2(this);
            configBuilder.e(5);
            configBuilder.c(true);
            configBuilder.g(dl);
            configBuilder.f(1000L);
            configBuilder.b(true);
            configBuilder.h(500L);
            configBuilder.d(5);
            a.a.a.e_2 config = configBuilder.a();
            proxyServer = d_2.a_2.a_5.a(config);
            ((a.a.a.a.d_2) proxyServer).a(new DownloadNotifier(this));
        }
        return proxyServer;
    }

    public String value = "7wKnE4/kSeI=";
    public String label = "bbb";

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the background task starts, so the task and getInstance see this object.
        instance = this;

        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // Ad and analytics setup sits in its own try block, so a failure there still lets
                // getProxyServer run.
                try {
                    AudienceNetworkAds.initialize(instance);
                    FirebaseAnalytics.getInstance(instance);
                    new AnalyticsLogger(instance);
                    FirebaseAnalytics analytics = AnalyticsLogger.analytics;
                    if (analytics != null) {
                        analytics.setUserProperty("gh", "gfh");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    getProxyServer();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        }.execute();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }


}
