/*
 * Watches the clipboard for links that VideoLinkParser accepts, parses each one in a background
 * task, and serves start, stop, download and retry requests sent to it as intent actions. The
 * static starters build intents that onStartCommand dispatches by action string. Every command
 * first re-posts the foreground notification on API 26+, then calls registerListeners, which adds
 * the clipboard listener and a download-complete receiver once each, guarded by the static
 * clipListenerAdded and the per-instance receiverRegistered. Clipboard changes and the get-link
 * action both go through processLink, and handleDownloadStatus is a static helper that reports on
 * one DownloadManager entry.
 */
package almevio.no.watermark.video.downloader.service;

import app.util.DownloadHelper;
import a.d.c.h.d_2;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;

import com.google.firebase.analytics.FirebaseAnalytics;

import e.h.e.i_2;
import e.h.e.m_2;

import almevio.no.watermark.video.downloader.MainActivity;
import almevio.no.watermark.video.downloader.MyApp;
import almevio.no.watermark.video.downloader.R;

import app.history.AnalyticsLogger;
import app.notification.DownloadActionReceiver;
import app.notification.LinkLoadNotifier;
import app.video.parse.VideoUtilsKt;
import video.download.parse.ParseResult;
import video.download.parse.VideoLinkParser;

import java.util.UnknownFormatConversionException;

public class MonitorClipBoard extends Service implements ClipboardManager.OnPrimaryClipChangedListener{

    public ClipboardManager clipboardManager;
    public BroadcastReceiver downloadReceiver;
    /**
     * Per instance, unlike clipListenerAdded, which is static and so stays set across service
     * instances until onDestroy or the stop action clears it.
     */
    public boolean receiverRegistered;
    public static boolean clipListenerAdded;
    public FirebaseAnalytics analytics;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Looks up one DownloadManager entry by id and returns true only when it has completed
     * successfully, after posting a notification that opens MainActivity; an unknown id, a
     * pending, running or paused entry, or a failure all return false.
     */
    public static boolean handleDownloadStatus(Context context, long downloadId){
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        Cursor cursor = downloadManager.query(query.setFilterById(downloadId));

        // An empty cursor means no entry has this id; the cursor is closed on this path as well as
        // on every later exit.
        if (cursor == null || !cursor.moveToFirst()) {
            if (cursor != null) {
                cursor.close();
            }
            return false;
        }

        int status = cursor.getInt(
                cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
        );
        switch (status){
            case DownloadManager.STATUS_SUCCESSFUL: {
                // The entry's title is used both as the notification text and as the PRM_Url
                // extra; the cursor is closed here because this case returns early and never
                // reaches the close at the end.
                String  url_link_string = cursor.getString(cursor.getColumnIndex(android.app.DownloadManager.COLUMN_TITLE));
                cursor.close();
                // The narrowing keeps the low 32 bits, so an id of 4294967297L becomes 1; the
                // result is both the notification id and the PendingIntent request code.
                int id = (int) downloadId;
                NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    // Settings of an existing channel can't be changed by creating it again, so it
                    // is deleted first to make HIGH importance and the empty sound take effect
                    // each time.
                    mNotificationManager.deleteNotificationChannel("com.m4m.tutsplustalerts.download");

                    NotificationChannel androidChannel = new NotificationChannel("com.m4m.tutsplustalerts.download",
                            "com.m4m.tutsplustalerts.download", NotificationManager.IMPORTANCE_HIGH);

                    androidChannel.setSound(Uri.EMPTY,null);

                    mNotificationManager.createNotificationChannel(androidChannel);
                }

                AnalyticsLogger.logShare("onCompleted","onCompleted");
                Intent cancelIntent = new Intent(context, MainActivity.class);
                cancelIntent.setAction("com.m4m.newdownloader.demo:action_Download_Complete");
                cancelIntent.putExtra("PRM_Url", url_link_string);
                // NEW_TASK together with CLEAR_TASK makes a tap start MainActivity in a fresh
                // task, which is also needed because the context may not be an activity.
                cancelIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // A distinct request code per download keeps each PendingIntent separate; with
                // flags 0, a matching earlier PendingIntent would be reused along with its old
                // PRM_Url extra.
                PendingIntent pendingCancelIntent = PendingIntent.getActivity(context, id, cancelIntent, 0);
                int resource = android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.drawable.ic_download_cloud : R.drawable.ic_launcher;
                Bitmap b = android.graphics.BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher );

                i_2 notification = new i_2(context, "com.m4m.tutsplustalerts.download");
                notification.h(b);
                notification.t.icon = resource;
                notification.g(Notification.FLAG_ONLY_ALERT_ONCE, true);
                notification.j(null);
                notification.i = Notification.PRIORITY_HIGH;
                notification.t.vibrate = null;
                notification.p = false;
                notification.e(url_link_string);
                notification.d(context.getString(R.string.clickToOpenVideo) + " " + context.getString(R.string.DownloadComplete));
                notification.i(0, 0, false);
                notification.c(url_link_string);
                notification.f(16);
                notification.g(Notification.FLAG_AUTO_CANCEL, true);
                notification.f = pendingCancelIntent;
                notification.s = "com.m4m.tutsplustalerts.download";

                // Posting under the download id means a second call for the same download replaces
                // the earlier notification rather than adding another.
                mNotificationManager.notify(id, notification.a());

                return true;
            }
            case DownloadManager.STATUS_FAILED:
                // The reason code goes into the exception message, for example "STATUS_FAILED:"
                // followed by the number, before it is handed to d_2.
                int reason = cursor.getInt(cursor.getColumnIndex(android.app.DownloadManager.COLUMN_REASON));

                d_2.a().c(new UnknownFormatConversionException("STATUS_FAILED:" + (reason)));
                break;
        }

        // Reached for failures and for any status without a case, such as pending or running.
        cursor.close();
        return false;
    }

    /**
     * The link and file name extras are read back by the Start_Download action in onStartCommand,
     * where the file name overrides the hashed default.
     */
    public static void startDownloadService(Context context, String link, String title) {
        Intent s = new Intent(context, MonitorClipBoard.class);
        s.putExtra("extra_tag_link", link);
        s.putExtra("extra_tag_FileName", title);
        s.setAction("com.m4m.newdownloader.demo:action_Start_Download_Service");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // A service started this way must call startForeground soon afterwards, which
            // onStartCommand does before it reads the action.
            context.startForegroundService(s);
        } else {
            context.startService(s);
        }
    }

    public static void startClipboardService(Context context, String link){
        // Any exception thrown while starting the service is dropped, so the caller gets no signal
        // that the start failed.
        try {

            Intent s = new Intent(context, MonitorClipBoard.class);
            s.setAction("com.m4m.newdownloader.demo:action_start_service");
            s.putExtra("extra_tag_link", link);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                context.startForegroundService(s);
            } else {
                context.startService(s);
            }
        } catch (Exception e){}
    }

    /**
     * The tap intent opens MainActivity with the SettingAct extra, and the Cancel action sends
     * action_stop_service back to this service; the fixed request codes 123 and 55 make rebuilds
     * reuse the same PendingIntents.
     */
    public Notification.Builder buildForegroundNotification(Context context) {
        int resource = android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.drawable.ic_download_cloud : R.drawable.ic_launcher;

        Bitmap b = android.graphics.BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher );
        Intent SettingAct = new Intent(context, MainActivity.class);
        SettingAct.setAction("SettingAct");
        SettingAct.putExtra("SettingAct", "PRM_Setting_INt");
        SettingAct.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingSettingAct = PendingIntent.getActivity(context, 123, SettingAct, 0);

        Context mContext = getApplicationContext();
        m_2 mNotificationManager = new m_2(mContext);

        NotificationChannel androidChannel;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            androidChannel = new NotificationChannel("com.m4m.newdownloader.service3",
                    "m4m_SERVICE_CHANNEL3", NotificationManager.IMPORTANCE_MIN);

            mNotificationManager.a(androidChannel);
        }
        Intent cancelIntent = new Intent(context, MonitorClipBoard.class);
        cancelIntent.setAction("com.m4m.newdownloader.demo:action_stop_service");
        PendingIntent pendingCancelIntent = PendingIntent.getService(context, 55, cancelIntent, 0);

        Notification.Builder d = new Notification.Builder(context, "com.m4m.newdownloader.service3")
                .setContentTitle(context.getString(R.string.app_name) + context.getString(R.string.isRunning))
                .setContentText(context.getString(R.string.copy_Link_To_Download))
                .setSmallIcon(resource)
                .setPriority(Notification.PRIORITY_LOW)
                .setOnlyAlertOnce(true)
                .addAction(new Notification.Action(R.drawable.ic_action_cancel, "Cancel", pendingCancelIntent))
                .setContentIntent(pendingSettingAct);

        // The large icon is set only when the API level is exactly 27.
        if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.O_MR1) {
            d.setLargeIcon(b);
        }

        return d;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Any exception during setup is swallowed, so the service keeps running even if a step
        // fails.
        try{
            analytics = FirebaseAnalytics.getInstance(this);
            d_2.a().b("onCreate");

            new m_2(this);
            clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // The same id 225 is used in onStartCommand, so each call updates one ongoing
                // notification rather than adding another.
                startForeground(225, buildForegroundNotification(this).build());
                d_2.a().b("start Foreground");
            }

            registerListeners();
        }catch (Exception e){}
    }

    @Override
    public void onDestroy() {
        d_2.a().b("onDestroy");

        // The listener goes with this instance, and the cleared flag lets a new instance add its
        // own.
        if (clipboardManager != null) {
            clipboardManager.removePrimaryClipChangedListener(this);
            clipListenerAdded = false;
        }

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, and that case is ignored here.
        try {
            receiverRegistered=false;
            if (downloadReceiver != null) {
                unregisterReceiver(downloadReceiver);
            }
        }  catch (IllegalArgumentException ignored) {
        }

        super.onDestroy();

    }

    /**
     * Called from onCreate and from every command; the flags turn repeated calls into no-ops, and
     * because clipListenerAdded is static, a second live instance adds no second listener.
     */
    public final void registerListeners() {
        if (!clipListenerAdded) {
            // The flag is set before the listener is added, and the Runnable runs at once on the
            // calling thread.
            clipListenerAdded = true;
            Runnable addListener = new Runnable() {
                @Override
                public void run() {
                    if (clipboardManager != null) {
                        clipboardManager.addPrimaryClipChangedListener(MonitorClipBoard.this);
                    }
                }
            };
            addListener.run();
        }

        if (!receiverRegistered) {
            receiverRegistered = true;
            // The receiver is handed this service and hears only DownloadManager's completion
            // broadcast.
            downloadReceiver = new DownloadActionReceiver(this);
            IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            registerReceiver(downloadReceiver, filter);
        }

    }

    /**
     * Returning START_STICKY lets the system restart the service after it is killed, and the
     * restart may arrive with a null intent, which the check below handles.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        VideoUtilsKt.logDebug("MonitorClipBoard","on Start Command");

        analytics.setUserProperty("SDK_INT", String.valueOf(android.os.Build.VERSION.SDK_INT));

        // Runs before the null-intent check so that even an action-less start satisfies the
        // foreground requirement.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            startForeground(225, buildForegroundNotification(this).build());
            d_2.a().b("start Foreground");
        }

        if (intent == null || intent.getAction() == null) {
            return START_STICKY;
        }

        String action = intent.getAction();

        VideoUtilsKt.logDebug("MonitorClipBoard","on Start Command:" + action);


        registerListeners();
        switch (action) {

            case "com.m4m.newdownloader.demo:action_start_service": {
                MyApp.getInstance().getProxyServer().start();
                break;
            }
            case "com.m4m.newdownloader.demo:action_get_link_Service": {
                if (intent.getExtras() != null && intent.getExtras().containsKey("extra_tag_link")) {
                    processLink(intent.getStringExtra("extra_tag_link"));
                }
                break;
            }
            // On API 26+ this only drops the foreground state and the service stays alive, while
            // below that the service stops itself; in both cases the clipboard listener is removed
            // and the flag cleared, so a later start adds it again.
            case "com.m4m.newdownloader.demo:action_stop_service": {
                MyApp.getInstance().getProxyServer().stop();
                VideoUtilsKt.logDebug("MonitorClipBoard","stopService ");

                try {
                    if (clipboardManager != null) {
                        clipboardManager.removePrimaryClipChangedListener(this);
                        clipListenerAdded = false;
                    }

                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        stopForeground(true);
                        VideoUtilsKt.logDebug("MonitorClipBoard","stopForeground ");
                    } else {
                        stopSelf();
                        VideoUtilsKt.logDebug("MonitorClipBoard","stopSelf ");
                    }
                } catch (Exception e){
                    e.getMessage();
                    d_2.a().b("stopService");
                    d_2.a().c(e);
                }
                break;
            }
            case "com.m4m.newdownloader.demo:action_Start_Download_Service": {
                if (intent.getExtras() != null && intent.hasExtra("extra_tag_link")) {

                    String Url_Link_String = intent.getStringExtra("extra_tag_link");
                    // Default name is the link's hash plus ".mp4", replaced by the file-name extra
                    // when one is present.
                    String title = VideoUtilsKt.md5HashString(Url_Link_String) + ".mp4";
                    if (intent.hasExtra("extra_tag_FileName")) {
                        title = intent.getStringExtra("extra_tag_FileName");
                    }

                    DownloadHelper.startFetchDownload(this,Url_Link_String,title);


                }
                break;
            }case "com.m4m.newdownloader.demo:action_ReTry_Download_Service": {
                if (intent.getExtras() != null && intent.getExtras().containsKey("extra_tag_link")) {

                    String linkDownload = intent.getStringExtra("extra_tag_link");
                    // Unlike the start case, a retry always uses the hashed name and ignores any
                    // file-name extra.
                    String title = VideoUtilsKt.md5HashString(linkDownload) + ".mp4";

                    DownloadHelper.startFetchDownload(this,linkDownload,title);

                }
                break;
            }
        }
        return START_STICKY;
    }

    @Override
    public void onPrimaryClipChanged() {
        // Only text that the parser's link check accepts is passed on; anything else copied to the
        // clipboard is ignored.
        String clipboardText = VideoUtilsKt.readClipboardText(this);
        if (!VideoLinkParser.isLikeeLink(clipboardText)) {
            return;
        }
        processLink(clipboardText);
    }

    /**
     * The check is repeated here because the get-link action calls this method directly, without
     * the clipboard filter.
     */
    public final void processLink(String text) {
        if (!VideoLinkParser.isLikeeLink(text))
            return;
        // The link is given both to the constructor, for the notification id, and as the execute
        // argument that doInBackground parses.
        new DownloadTask(this,text).execute(new String[]{text});
    }

    public void cancelNotification(int notificationId) {
        Context mContext = getApplicationContext();
        m_2 notificationManager = new m_2(mContext);


        // Cancels with a null tag, so only a notification posted without a tag under this id is
        // removed.
        notificationManager.g.cancel(null, notificationId);
        // On API 19 and below, an extra call carrying the package name and id is made as well.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            String packageName = mContext.getPackageName();
            notificationManager.c(new m_2.a_2(packageName, notificationId, null));
        }
    }

    /**
     * Posts the notification under the caller's id, so DownloadTask can later refer to it by the
     * same link-derived number; on API 26+ the Info channel is created first.
     */
    public void showInfoNotification(Context context, int notificationId) {
        int resource = android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.drawable.ic_download_cloud : R.drawable.ic_launcher;
        String CtitlLNotPiCa = context.getString(R.string.app_name);
        String Myurltext = context.getString(R.string.get_link_info);



        i_2 notification_BigPicture = new i_2(context, "com.m4m.newdownloader.download");
        Bitmap b = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
        notification_BigPicture.t.icon = resource;
        notification_BigPicture.e(context.getString(R.string.app_name));
        notification_BigPicture.h(b);
        notification_BigPicture.f(18);
        notification_BigPicture.e(Myurltext);
        notification_BigPicture.d(CtitlLNotPiCa);
        notification_BigPicture.i = Notification.PRIORITY_HIGH;
        notification_BigPicture.g(Notification.FLAG_AUTO_CANCEL, true);
        notification_BigPicture.l(context.getString(R.string.strLoading));
        notification_BigPicture.i(100, 0, true);
        notification_BigPicture.s = "com.m4m.newdownloader.Info";

        Context mContext = getApplicationContext();
        m_2 mNotificationManager = new m_2(mContext);

        NotificationChannel androidChannel;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            androidChannel = new NotificationChannel("com.m4m.newdownloader.Info",
                    "m4m_Get_Info_CHANNEL", NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager.a(androidChannel);
        }

        mNotificationManager.b(notificationId, notification_BigPicture.a());
    }


    /**
     * onPreExecute runs on the main thread and shows the info notification, then doInBackground
     * parses the link on a worker thread and reports through a LinkLoadNotifier bound to this task
     * instead of through its return value.
     */
    public class DownloadTask extends AsyncTask {

        public Context context;
        public String link;
        public final MonitorClipBoard service = MonitorClipBoard.this;

        public int notificationId;

        public DownloadTask(Context context, String link){
            this.context = context;
            this.link = link;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Integer.valueOf parses the hash text as a base-10 int, so the same link always
            // yields the same id; this requires md5HashString to return decimal digits within int
            // range, or NumberFormatException is thrown.
            notificationId = Integer.valueOf(VideoUtilsKt.md5HashString(link));
            showInfoNotification(context,notificationId);

        }

        @Override
        public Object doInBackground(Object[] objects) {
            VideoLinkParser parser = new VideoLinkParser();
            // Only the first argument is parsed; processLink always passes a one-element array.
            String url = ((String[])objects)[0];
            LinkLoadNotifier linkLoadNotifier = new LinkLoadNotifier(this);
            // Set before parse so the parser has the extension when it builds its results.
            parser.fileExtension = ".mp4";
            parser.parse(url,linkLoadNotifier);
            return null;
        }

        @Override
        public void onPostExecute(Object result) {
            super.onPostExecute((ParseResult) result);
        }
    }
}
