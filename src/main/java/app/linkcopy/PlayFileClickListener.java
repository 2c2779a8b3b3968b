/*
 * Attached by DownloadDialogFragment.a() to the progress text in case 6, after the File check
 * passes. A click starts ActListPlayer with n() and the fragment's context, which is read at click
 * time.
 */
package app.linkcopy;

import android.view.View;

import com.tonyodev.fetch2.Download;

import almevio.no.watermark.video.downloader.ui.test.ActListPlayer;

public class PlayFileClickListener implements View.OnClickListener {

    public final DownloadDialogFragment fragment;
    public final Download download;

    public PlayFileClickListener(DownloadDialogFragment fragment, Download download) {
        this.fragment = fragment;
        this.download = download;
    }

    @Override
    public void onClick(View v) {
        ActListPlayer.startPlayer(fragment.getContext(), download.n());
    }
}
