// Stand-in for AndPermission's second activity source, written from this project's calls to it.
package a.g.a.j;

import android.app.Activity;

/** A permission source for an activity (the form the downloads and player screens use). */
public class a_2 extends Source {

    public a_2(Activity activity) {
        super(activity);
    }
}
