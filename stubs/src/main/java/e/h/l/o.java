// Stand-in for a view compatibility helper, written from this project's calls to it.
package e.h.l;

import android.view.View;

public class o {

    private o() {
    }

    /** The view's elevation in pixels. */
    public static float h(View view) {
        return view.getElevation();
    }
}
