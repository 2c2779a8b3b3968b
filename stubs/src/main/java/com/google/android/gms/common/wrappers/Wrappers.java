// Stand-in for Play services' context wrappers, written from this project's calls to it.
package com.google.android.gms.common.wrappers;

import android.content.Context;

public final class Wrappers {
    private Wrappers() {
    }

    /** Wraps the context's package manager. */
    public static PackageManagerWrapper packageManager(Context context) {
        // New wrapper per call; Play services caches one.
        return new PackageManagerWrapper(context);
    }
}
