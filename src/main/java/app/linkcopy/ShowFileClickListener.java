/*
 * Attached by DownloadDialogFragment.a() to the play button in case 6, only when the File built
 * from n() exists. A click starts ActListPlayer with n() and the fragment's current context.
 */
package app.linkcopy;

import android.view.View;

import com.tonyodev.fetch2.Download;

import almevio.no.watermark.video.downloader.ui.test.ActListPlayer;

public class ShowFileClickListener implements View.OnClickListener {

    public final DownloadDialogFragment fragment;
    public final Download download;

    public ShowFileClickListener(DownloadDialogFragment fragment, Download download) {
        this.fragment = fragment;
        this.download = download;
    }

    @Override
    public void onClick(View v) {
        ActListPlayer.startPlayer(fragment.getContext(), download.n());
    }
}
