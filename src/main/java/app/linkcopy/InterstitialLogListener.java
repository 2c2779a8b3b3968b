package app.linkcopy;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Most ad callbacks only read the dialog tag. Only onError changes dialog state.
 */
public class InterstitialLogListener implements InterstitialAdListener {
    public final DownloadDialogFragment dialog;

    public InterstitialLogListener(DownloadDialogFragment downloadDialogFragment) {
        this.dialog = downloadDialogFragment;
    }

    public void onInterstitialDisplayed(Ad ad) {
        String str = this.dialog.tag;
    }

    public void onLoggingImpression(Ad ad) {
        String str = this.dialog.tag;
    }

    public void onInterstitialDismissed(Ad ad) {
        String str = this.dialog.tag;
    }


    public void onAdLoaded(Ad ad) {
        String str = this.dialog.tag;
    }

    /**
     * A failed ad turns off autoPlay on the dialog.
     */
    public void onError(Ad ad, AdError adError) {
        String str = this.dialog.tag;
        String message = adError.getErrorMessage();
        this.dialog.autoPlay = false;
    }


    public void onAdClicked(Ad ad) {
        String str = this.dialog.tag;
    }
}
