// Stand-in for the Facebook Audience Network Ad type, written from this project's calls to it.
package com.facebook.ads;

/** An ad unit; the listener callbacks name the ad they are about. */
public interface Ad {
}
