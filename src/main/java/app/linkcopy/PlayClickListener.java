/*
 * Attached by DownloadDialogFragment.a() to the progress text in case 4. A click starts
 * ActListPlayer with the download's n() value and the fragment's context, which is read at click
 * time and is null if the fragment is detached.
 */
package app.linkcopy;

import android.view.View;

import com.tonyodev.fetch2.Download;

import almevio.no.watermark.video.downloader.ui.test.ActListPlayer;

public class PlayClickListener implements View.OnClickListener {

    public final DownloadDialogFragment fragment;
    public final Download download;

    public PlayClickListener(DownloadDialogFragment fragment, Download download) {
        this.fragment = fragment;
        this.download = download;
    }

    @Override
    public void onClick(View v) {
        ActListPlayer.startPlayer(fragment.getContext(), download.n());
    }
}
