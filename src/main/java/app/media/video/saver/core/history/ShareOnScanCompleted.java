/*
 * Shares a freshly scanned video: when the media scanner reports the file, onScanCompleted builds
 * a send intent with the stored text and opens a chooser from the stored activity.
 */
package app.media.video.saver.core.history;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

/**
 * Once the media scanner has indexed the file, shares it with the text through a chooser.
 */
public class ShareOnScanCompleted implements MediaScannerConnection.OnScanCompletedListener {
    public final String shareText;
    public final Activity activity;

    public ShareOnScanCompleted(String shareText, Activity activity) {
        this.shareText = shareText;
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("video/*");
        share.putExtra(Intent.EXTRA_TEXT, shareText);
        // A null uri from the scanner falls back to a file uri built from the scanned path.
        share.putExtra(Intent.EXTRA_STREAM, uri != null ? uri : Uri.fromFile(new File(path)));
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(Intent.createChooser(share, null));
    }
}
