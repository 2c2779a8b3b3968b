/*
 * Broadcast receiver that passes the extra_download_id value to
 * MonitorClipBoard.handleDownloadStatus. Intents without that key are ignored, and any exception
 * from the handler is swallowed.
 */
package app.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import almevio.no.watermark.video.downloader.service.MonitorClipBoard;

public class DownloadActionReceiver extends BroadcastReceiver {
    public DownloadActionReceiver(MonitorClipBoard clipBoard) {

    }

    public void onReceive(Context context, Intent intent) {
        if (intent.getExtras().containsKey("extra_download_id")) {
            long downloadId = intent.getExtras().getLong("extra_download_id");
            try {
                MonitorClipBoard.handleDownloadStatus(context, downloadId);
            } catch (Exception ignored) {
            }
        }
    }

}
