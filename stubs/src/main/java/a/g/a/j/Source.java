// Stand-in for AndPermission's permission source type, written from this project's calls to it.
package a.g.a.j;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/** Where permissions are checked and asked for: an activity. */
public abstract class Source {

    private static final int REQUEST_CODE = 1;

    private final Activity activity;

    protected Source(Activity activity) {
        this.activity = activity;
    }

    public Context getContext() {
        return activity;
    }

    /** Whether the permission is granted (always, before runtime permissions existed). */
    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks the user through the activity. */
    public void requestPermissions(String[] permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(permissions, REQUEST_CODE);
        }
    }
}
