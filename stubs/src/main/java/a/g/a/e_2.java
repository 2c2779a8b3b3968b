// Stand-in for AndPermission's permission groups, written from this project's calls to it.
package a.g.a;

import android.Manifest;

public class e_2 {

    /** The storage group. */
    public static final String[] a = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
