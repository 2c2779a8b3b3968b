// Stand-in for the mobile-ads interstitial (obfuscated a.d.b.b.a.g_2), written from this project's
// calls to it. Ads are a service not rebuilt here: a load never succeeds and showing does nothing.
package a.d.b.b.a;

import android.content.Context;
import android.util.Log;

public final class g_2 {
    private static final String TAG = "InterstitialAd";

    private String adUnitId;

    public g_2(Context context) {
    }

    /** Sets the ad unit id. */
    public void b(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad: none is available here. */
    public void a(d_2 request) {
        Log.i(TAG, "No ad loaded for unit " + adUnitId + ": ads are not served here");
    }

    /** Shows the ad if one was loaded; none ever is. */
    public void d() {
        Log.i(TAG, "No ad to show for unit " + adUnitId);
    }
}
