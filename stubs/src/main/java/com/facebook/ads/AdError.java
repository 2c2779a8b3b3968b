// Stand-in for the Facebook Audience Network AdError, written from this project's calls to it.
package com.facebook.ads;

/** Why an ad could not be loaded or shown. */
public class AdError {

    private final String message;

    AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
