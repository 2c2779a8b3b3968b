// Stand-in for KeyboardVisibilityEvent's layout listener, written from this project's calls to it.
package k.a.a.a;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * On each layout, compares the visible part of the window with the window's height: the keyboard
 * counts as open when more than 15% is hidden. Tells the listener only when that changes.
 */
public class b implements ViewTreeObserver.OnGlobalLayoutListener {

    private static final float OPEN_RATIO = 0.15f;

    private final Activity activity;
    private final d_2 listener;
    private final Rect visible = new Rect();
    private boolean open;

    public b(Activity activity, d_2 listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        View root = contentRoot(activity);
        if (root == null) {
            return;
        }
        root.getWindowVisibleDisplayFrame(visible);
        int height = root.getRootView().getHeight();
        if (height <= 0) {
            return;
        }
        boolean nowOpen = height - visible.height() > height * OPEN_RATIO;
        if (nowOpen != open) {
            open = nowOpen;
            listener.a(nowOpen);
        }
    }

    /** The root view set with setContentView, or null when there is none. */
    static View contentRoot(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        if (content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0) {
            return ((ViewGroup) content).getChildAt(0);
        }
        return null;
    }
}
