// Stand-in for KeyboardVisibilityEvent's layout listener, written from this project's calls to it.
package k.a.a.a;

import android.app.Activity;
import android.view.ViewTreeObserver;

/**
 * The layout listener the project adds to its content root. Its keyboard listener (d_2) takes no
 * events, so a layout needs no measuring and nothing is done.
 */
public class b implements ViewTreeObserver.OnGlobalLayoutListener {

    public b(Activity activity, d_2 listener) {
    }

    @Override
    public void onGlobalLayout() {
    }
}
