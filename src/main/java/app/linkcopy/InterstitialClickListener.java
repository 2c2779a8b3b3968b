package app.linkcopy;

import android.view.View;

import com.facebook.ads.InterstitialAd;

public class InterstitialClickListener implements View.OnClickListener {
    public final DownloadDialogFragment dialog;

    public InterstitialClickListener(DownloadDialogFragment downloadDialogFragment) {
        this.dialog = downloadDialogFragment;
    }

    /**
     * Dismisses the dialog when the ad is missing, not loaded or invalidated. The ad is
     * shown only when none of these holds.
     */
    public void onClick(View v) {
        InterstitialAd interstitialAd = this.dialog.interstitialAd;
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            this.dialog.dismiss();
            return;
        }
        if (this.dialog.interstitialAd.isAdInvalidated()) {
            this.dialog.dismiss();
            return;
        }
        this.dialog.interstitialAd.show();
    }
}
