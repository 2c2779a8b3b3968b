// Stand-in for the Facebook Audience Network InterstitialAdListener, written from this project's calls to it.
package com.facebook.ads;

/** Told what happens to an interstitial ad. */
public interface InterstitialAdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
