/*
 * Mirrors each download's state in a system notification by keeping one builder per download id
 * and re-posting it through NotificationManager. The j_2 callbacks fetch the builder with
 * getNotificationBuilder and change its text, progress values, flags and channel string, and most
 * of them then call postNotification. postNotification posts under the download's id, so later
 * posts replace earlier ones. One callback cancels the notification and re-enqueues the URL
 * through DownloadHelper. Another attaches a PendingIntent to MainActivity, increments a stored
 * download counter and asks the media scanner to index the n() path. getFileName reduces a path to
 * its last segment for the notification text.
 */
package app.download;

import a.a.a.j_2;
import app.util.DownloadHelper;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Parcelable;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2core.DownloadBlock;

import e.h.e.i_2;

import almevio.no.watermark.video.downloader.MainActivity;
import almevio.no.watermark.video.downloader.MyApp;
import almevio.no.watermark.video.downloader.R;

import app.history.AnalyticsLogger;

import java.io.File;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class DownloadNotifier implements j_2 {

    public Context context;
    /**
     * One builder per download id, so every callback for the same download edits and re-posts the
     * same object. Hashtable's synchronized methods guard the map, and nothing here ever removes
     * an entry.
     */
    public Map<Integer, i_2> notificationBuilders = new Hashtable<>();
    public NotificationManager notificationManager;

    public DownloadNotifier(Context context) {
        this.context = context;
        if (notificationManager == null) {
            notificationManager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
    }

    /**
     * Returns the cached builder for download.getId(), creating and storing it on the first
     * request. Later calls for the same id get the same instance, carrying whatever the previous
     * callback set on it.
     */
    public final i_2 getNotificationBuilder(Download download) {
        download.getId();
        if (!notificationBuilders.containsKey(download.getId())) {
            int resid;
            // Lollipop and later use the cloud drawable as the small icon id, while older releases
            // fall back to the launcher icon. The bitmap below always comes from the launcher
            // icon.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                resid = R.drawable.ic_download_cloud;
            } else {
                resid = R.drawable.ic_launcher;
            }
            Bitmap bitmapIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);

            // resources
            i_2 mBuilder = new i_2(context, "com.m4m.tutsplustalerts.download");
            mBuilder.t.icon = resid;
            mBuilder.e(context.getString(R.string.app_name));
            mBuilder.d(context.getString(R.string.Downloading));
            mBuilder.h(bitmapIcon);

            // status
            mBuilder.g(Notification.FLAG_ONLY_ALERT_ONCE, true);
            mBuilder.j(null);
            mBuilder.i = Notification.PRIORITY_LOW;
            mBuilder.t.vibrate = null;
            mBuilder.p = false;
            mBuilder.p = false;
            // The id as text, so id 42 becomes "42".
            mBuilder.o = "" + download.getId();
            notificationBuilders.put(download.getId(), mBuilder);
            return notificationBuilders.get(download.getId());
        } else
            return notificationBuilders.get(download.getId());
    }

    /**
     * The download id doubles as the notification id, so each post replaces the earlier
     * notification for that download instead of adding a new one. Builder changes become visible
     * only when this runs.
     */
    public final void postNotification(Download download) {
        notificationManager.notify(download.getId(), getNotificationBuilder(download).a());
    }

    @Override
    public void a(Download download, List<? extends DownloadBlock> downloadBlocks, int totalBlocks) {
        download.k0();
        download.n();
        i_2 mBuilder = getNotificationBuilder(download);
        mBuilder.s = "com.m4m.tutsplustalerts.download";
        mBuilder.e(context.getString(R.string.Startdownload));
        mBuilder.d(getFileName(download.n()));
        mBuilder.g(Notification.FLAG_AUTO_CANCEL, false);
        mBuilder.i(100, 0, true);
        mBuilder.l(context.getString(R.string.Startdownload)+download.n());
        postNotification(download);
    }

    @Override
    public void b(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
        download.k0();
        download.n();
        // With k0() returning 37, the builder gets i(100, 37, false) and both text calls receive
        // "37%".
        final int downloadProgress = download.k0();
        final String fileName = getFileName(download.n());
        i_2 mBuilder = getNotificationBuilder(download);
        mBuilder.i(100, downloadProgress, false);
        mBuilder.l(downloadProgress + "%");
        mBuilder.s = "com.m4m.tutsplustalerts.downloadInit4";

        mBuilder.g(Notification.FLAG_ONLY_ALERT_ONCE, true);
        mBuilder.i = Notification.PRIORITY_HIGH;
        mBuilder.f(19);

        mBuilder.e(fileName);
        mBuilder.d(downloadProgress + "%");

        postNotification(download);
    }


    @Override
    public void c(Download download, a.a.a.c format, Throwable throwable) {

        a.d.c.h.d_2.a().b("onError");
        a.d.c.h.d_2.a().b(download.getUrl());

        a.d.c.h.d_2.a().c(throwable);

        File file = new File(download.n());
        // The URL and the name part of the n() path go to DownloadHelper.enqueueDownload, so
        // "/sdcard/Movies/clip.mp4" gives "clip.mp4". The notification for this id is then
        // cancelled, but its builder stays in the map and is reused if the id reappears.
        DownloadHelper.enqueueDownload(context, download.getUrl(), file.getName());
        notificationManager.cancel(download.getId());
    }

    @Override
    public void d(Download download, DownloadBlock downloadBlock, int totalBlocks) {

    }

    @Override
    public void g(Download download) {
        i_2 mBuilder = getNotificationBuilder(download);
        mBuilder.i(0, 0, false);
        mBuilder.d(context.getString(R.string.download_Canceled));
        // The text is download.g() and the download_Canceled string, joined by one space.
        mBuilder.l(download.g() + " " + context.getString(R.string.download_Canceled));
        postNotification(download);
    }

    @Override
    public void i(Download download) {
        i_2 mBuilder = getNotificationBuilder(download);
        mBuilder.d(getFileName(download.n()));
        mBuilder.c("resume");
        mBuilder.e("resume");
        mBuilder.l(download.g() + " " + context.getString(R.string.DownloadPaused));
        mBuilder.i(0, download.k0(), true);
        postNotification(download);
    }

    @Override
    public void l(Download download) {
    }

    @Override
    public void m(Download download) {
        // Edits the builder without posting, so these changes show only when a later callback
        // calls postNotification.
        String fileName = getFileName(download.n());
        i_2 mBuilder = getNotificationBuilder(download);
        mBuilder.s = "com.m4m.tutsplustalerts.download";
        mBuilder.e(fileName);
        mBuilder.d(context.getString(R.string.Downloading));
        mBuilder.i(100, 0, true);
        mBuilder.j(null);
        mBuilder.i = Notification.PRIORITY_LOW;
        mBuilder.t.vibrate = null;

    }

    @Override
    public void o(Download download) {
    }

    @Override
    public void q(Download download) {
        i_2 mBuilder = getNotificationBuilder(download);
        mBuilder.i(0, 0, false);
        mBuilder.d(getFileName(download.n()));
        mBuilder.c(context.getString(R.string.DownloadPaused));
        mBuilder.e(context.getString(R.string.DownloadPaused));
        postNotification(download);
    }

    @Override
    public void u(Download download) {
        i_2 mBuilder = getNotificationBuilder(download);
        mBuilder.e(getFileName(download.n()));
        mBuilder.j(null);
        mBuilder.i(100, 0, true);
        mBuilder.i = Notification.PRIORITY_LOW;
        mBuilder.t.vibrate = null;
        // Shows the name() of the enum value returned by n0().
        mBuilder.d(download.n0().name());
        postNotification(download);
    }

    @Override
    public void x(Download download) {

        AnalyticsLogger.logShare("onCompleted", "onCompleted");

        // when download completed,
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction("com.m4m.newdownloader.demo:action_Download_Complete");
        intent.putExtra("PRM_Url", download.n());
        intent.putExtra("download", (Parcelable) download);
        // NEW_TASK is needed to start an activity from a non-activity context. Combined with
        // CLEAR_TASK, it replaces any existing task of MainActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Using the download id as the request code keeps each download's PendingIntent distinct,
        // so two finished downloads don't share one intent and its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, download.getId(), intent, 0);

        i_2 mBuilder = getNotificationBuilder(download);
        mBuilder.e(context.getString(R.string.DownloadComplete) + " " + getFileName(download.n()));
        mBuilder.d(context.getString(R.string.clickToOpenVideo));
        mBuilder.i(0, 0, false);
        mBuilder.c(getFileName(download.n()));
        mBuilder.f(16);
        mBuilder.g(Notification.FLAG_ONLY_ALERT_ONCE, true);

        mBuilder.f = pendingIntent;
        mBuilder.s = "com.m4m.tutsplustalerts.download";
        mBuilder.g(Notification.FLAG_AUTO_CANCEL, true);
        postNotification(download);

        i_2 mBuilderfinal = getNotificationBuilder(download);
        mBuilderfinal.e(context.getString(R.string.Downloading));
        mBuilderfinal.d(context.getString(R.string.Downloading));

        // The value from MyApp.getDownloadCount() plus one is stored under PREF_DownCont, so 4
        // becomes 5. apply() writes asynchronously.
        int down_Cont = MyApp.getDownloadCount();

        MyApp.getInstance().getSharedPreferences("PREF_MAIN_acmedev", Context.MODE_PRIVATE).edit().putInt("PREF_DownCont", down_Cont + 1).apply();

        try {
            // Asks the media scanner to index the n() path as video/mp4. Any exception is
            // swallowed, so the notification and the counter update already done stand.
            MediaScannerConnection.scanFile(context, new String[]{
                            download.n()},
                    new String[]{"video/mp4"}
                    , null);
        } catch (Exception e) {
        }
    }

    @Override
    public void y(Download download, boolean downloadBlocksChanged) {
        // Re-posts the current builder unchanged.
        postNotification(download);
    }

    /**
     * Trims, drops one trailing slash, then returns the text after the last slash, so "
     * /sdcard/Movies/clip.mp4/ " gives "clip.mp4". A path without a slash comes back trimmed, "/"
     * yields "", and null throws NullPointerException at trim().
     */
    public static String getFileName(String filePath) {
        filePath = filePath.trim();
        if (filePath.endsWith("/"))
            filePath = filePath.substring(0, filePath.length() - 1);

        if(filePath.contains("/")) {
            return filePath.split("/")[filePath.split("/").length -1];
        }
        return filePath;
    }

}
