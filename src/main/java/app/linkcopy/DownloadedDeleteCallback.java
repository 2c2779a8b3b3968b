/*
 * Carries what DeleteFileListener needs after a successful delete: the screen whose videos list
 * and adapter get updated, the item to remove, and the context for the toast.
 */
package app.linkcopy;

import android.content.Context;

import app.history.DeleteCallback;

import almevio.no.watermark.video.downloader.ui.ActDownloaded;

public class DownloadedDeleteCallback implements DeleteCallback {
    public final ActDownloaded activity;
    public final LinkHolder item;
    public final Context context;

    public DownloadedDeleteCallback(ActDownloaded activity, LinkHolder item, Context context) {
        this.activity = activity;
        this.item = item;
        this.context = context;
    }
}
