// Stand-in for the Facebook Audience Network banner AdView, written from this project's calls to it.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

/**
 * A banner slot. Ads are not served here, so loadAd() only logs and the view stays empty and
 * takes no space.
 */
public class AdView extends LinearLayout implements Ad {

    private static final String TAG = "AdView";

    private final String placementId;
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public void loadAd() {
        Log.i(TAG, "Banner " + placementId + " (" + adSize.heightDp() + "dp) not loaded: ads are not available");
    }
}
