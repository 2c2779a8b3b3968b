/*
 * Reacts to the parse outcome for one clipboard DownloadTask and logs a search event for the
 * start, error and success stages. On error it posts a high-priority notification under the task's
 * notificationId that reopens MainActivity with the failed link. On success or unsupported it
 * passes that id to service.cancelNotification. On success it also picks a file name and starts
 * the download by one of two routes, chosen by MonitorClipBoard.clipListenerAdded.
 */
package app.notification;

import app.util.DownloadHelper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import e.h.e.i_2;
import e.h.e.m_2;

import almevio.no.watermark.video.downloader.MainActivity;
import almevio.no.watermark.video.downloader.MyApp;
import almevio.no.watermark.video.downloader.R;
import almevio.no.watermark.video.downloader.service.MonitorClipBoard;

import app.history.AnalyticsLogger;
import app.video.parse.VideoUtilsKt;
import video.download.parse.ParseCallback;
import video.download.parse.ParseResult;

public class LinkLoadNotifier implements ParseCallback {
    /**
     * Supplies the service, context, link and notification id that the callbacks read.
     */
    public final MonitorClipBoard.DownloadTask boardTask;

    public LinkLoadNotifier(MonitorClipBoard.DownloadTask boardTask) {
        this.boardTask = boardTask;
    }

    @Override
    public void onStart(ParseResult videoLink) {
        AnalyticsLogger.logSearch("preLoad");
    }

    @Override
    public void onError(ParseResult videoLink) {
        AnalyticsLogger.logSearch("onError");

        MonitorClipBoard.DownloadTask task = this.boardTask;
        Service service = task.service;
        Context context = task.context;
        String link = task.link;
        int notificationId = task.notificationId;
        // Tapping the notification reopens the main screen with the failed link
        Intent intent = new Intent(service, MainActivity.class);
        intent.setAction("newlink");
        intent.putExtra("newlink", link);
        // CLEAR_TASK together with NEW_TASK starts MainActivity in a fresh task, so the newlink
        // action and extra reach a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Using notificationId as the request code keeps pending intents of different tasks apart,
        // so each one carries its own link extra.
        PendingIntent pendingIntent = PendingIntent.getActivity(service, notificationId, intent, 0);
        int sdk = Build.VERSION.SDK_INT;
        // Below API 21 the launcher drawable is used as the small icon.
        int icon = sdk >= Build.VERSION_CODES.LOLLIPOP ? R.drawable.ic_download_cloud : R.drawable.ic_launcher;
        String content = context.getString(R.string.app_name) + " " + link;
        String title = context.getString(R.string.get_link_info_failed);
        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
        i_2 builder = new i_2(context, "com.m4m.newdownloader.download");
        builder.t.icon = icon;
        builder.h(largeIcon);
        builder.f(19);
        builder.e(title);
        builder.d(content);
        builder.i = Notification.PRIORITY_HIGH;
        builder.g(Notification.FLAG_AUTO_CANCEL, true);
        builder.g(Notification.FLAG_AUTO_CANCEL, true);
        builder.s = "com.m4m.newdownloader.download";
        builder.f = pendingIntent;
        Context applicationContext = service.getApplicationContext();
        m_2 notificationManager = new m_2(applicationContext);
        // Android 8 and later need a channel to post to; it is built with IMPORTANCE_HIGH under
        // the same id given to the builder.
        if (sdk >= Build.VERSION_CODES.O) {
            notificationManager.a(new NotificationChannel("com.m4m.newdownloader.download", "sample_Get_Link_CHANNEL", NotificationManager.IMPORTANCE_HIGH));
        }
        notificationManager.b(notificationId, builder.a());
    }

    @Override
    public void onSuccess(ParseResult videoLink) {
        AnalyticsLogger.logSearch("onLoad");
        MonitorClipBoard.DownloadTask task = this.boardTask;
        task.service.cancelNotification(task.notificationId);
        videoLink.videoUrl=VideoUtilsKt.normalizeUrl(videoLink.videoUrl);
        // Hashing the normalized URL gives equal ids for equal normalized URLs; for fileId -12345
        // and no parsed name, the file becomes k_12345.mp4.
        int  fileId = VideoUtilsKt.md5HashCode(videoLink.videoUrl);

        String fileName = videoLink.fileName;
        if (TextUtils.isEmpty(fileName)) {
            fileName = "k" + String.valueOf(fileId).replace("-", "_");
        }
        // A parsed name without the .mp4 suffix gets it appended, so clip becomes clip.mp4, while
        // clip.mp4 stays unchanged.
        if (!fileName.endsWith(".mp4")) {
            fileName = fileName + ".mp4";
        }
        // Without the clipboard listener, the app label is stripped from the URL and the file goes
        // to DownloadHelper.enqueueDownload. Otherwise the download service starts, but only when a
        // context exists.
        if (!MonitorClipBoard.clipListenerAdded) {
            String url = videoLink.videoUrl;
            MyApp appInstance = MyApp.getInstance();
            try {
                // If decrypt throws, label keeps its earlier value, and that value is what replace
                // then removes.
                appInstance.label = DownloadHelper.decrypt(appInstance.value);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // replace removes every occurrence of the label from the URL before the download is
            // queued.
            videoLink.videoUrl = url.replace(appInstance.label, "");
            DownloadHelper.enqueueDownload(this.boardTask.context, videoLink.videoUrl, fileName);
            return;
        }
        Context context = this.boardTask.context;
        if (context != null) {
            MonitorClipBoard.startDownloadService(context, videoLink.videoUrl, fileName);
        }
    }

    @Override
    public void onUnsupported(ParseResult videoLink) {
        MonitorClipBoard.DownloadTask task = this.boardTask;
        // Only the pending notification is cleared; no event is logged and no message is shown for
        // an unsupported link.
        task.service.cancelNotification(task.notificationId);
    }
}
