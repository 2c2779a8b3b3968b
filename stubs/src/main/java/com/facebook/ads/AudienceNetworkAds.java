// Stand-in for the Facebook AudienceNetworkAds entry point, written from this project's calls to it.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    /** Nothing to set up: ads are not available here. */
    public static void initialize(Context context) {
        Log.i("AudienceNetworkAds", "initialize: ads are not available, no ad will load");
    }
}
