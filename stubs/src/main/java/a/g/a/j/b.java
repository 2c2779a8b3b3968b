// Stand-in for AndPermission's activity source, written from this project's calls to it.
package a.g.a.j;

import android.app.Activity;

/** A permission source for an activity. */
public class b extends Source {

    public b(Activity activity) {
        super(activity);
    }
}
