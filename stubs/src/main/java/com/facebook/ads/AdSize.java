// Stand-in for the Facebook Audience Network AdSize, written from this project's calls to it.
package com.facebook.ads;

/** A banner size; only the height is fixed (in dp), the width follows the container. */
public class AdSize {

    public static final AdSize BANNER_HEIGHT_90 = new AdSize(90);

    private final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }

    int heightDp() {
        return heightDp;
    }
}
