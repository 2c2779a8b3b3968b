/*
 * Dialog button handler that deletes one file. On success it removes the matching item from the
 * downloaded list screen and refreshes that list.
 */
package app.history;

import android.content.DialogInterface;
import android.widget.Toast;

import app.linkcopy.DownloadedDeleteCallback;

import almevio.no.watermark.video.downloader.R;

import java.io.File;

public class DeleteFileListener implements DialogInterface.OnClickListener {
    public final File file;
    public final DeleteCallback callback;

    public DeleteFileListener(File file, DeleteCallback callback) {
        this.file = file;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Nothing happens, not even a message, if the file is gone or delete returns false.
        if (this.file.exists()) {
            if (this.file.delete()) {
                DeleteCallback deleteCallback = this.callback;
                if (deleteCallback != null) {
                    // A non-null callback must be a DownloadedDeleteCallback, or this cast throws
                    // ClassCastException.
                    DownloadedDeleteCallback downloadedCallback = (DownloadedDeleteCallback) deleteCallback;
                    downloadedCallback.activity.videos.remove(downloadedCallback.item);
                    downloadedCallback.activity.adapter.notifyDataSetChanged();
                    Toast.makeText(downloadedCallback.context, R.string.File_Deleted, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
