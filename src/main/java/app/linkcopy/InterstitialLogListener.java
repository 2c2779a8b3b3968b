/*
 * Ad event listener tied to one DownloadDialogFragment, whose autoPlay flag it turns off when the
 * interstitial reports an error.
 */
package app.linkcopy;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Only onError acts on the dialog; the other ad callbacks do nothing.
 */
public class InterstitialLogListener implements InterstitialAdListener {
    /**
     * The dialog whose autoPlay flag onError clears; set once in the constructor.
     */
    public final DownloadDialogFragment dialog;

    public InterstitialLogListener(DownloadDialogFragment downloadDialogFragment) {
        this.dialog = downloadDialogFragment;
    }

    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }

    public void onInterstitialDismissed(Ad ad) {
    }


    public void onAdLoaded(Ad ad) {
    }

    public void onError(Ad ad, AdError adError) {
        this.dialog.autoPlay = false;
    }


    public void onAdClicked(Ad ad) {
    }
}
