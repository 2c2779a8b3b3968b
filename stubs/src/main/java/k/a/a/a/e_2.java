// Stand-in for KeyboardVisibilityEvent's unregistrar, written from this project's calls to it.
package k.a.a.a;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/** Removes a keyboard layout listener from the activity's content root (set with setContentView). */
public class e_2 {

    private final WeakReference<Activity> activity;
    private b listener;

    public e_2(Activity activity, b listener) {
        this.activity = new WeakReference<>(activity);
        this.listener = listener;
    }

    /** Removes the listener; later calls do nothing. */
    public void unregister() {
        Activity host = activity.get();
        if (host != null && listener != null) {
            View content = host.findViewById(android.R.id.content);
            if (content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0) {
                View root = ((ViewGroup) content).getChildAt(0);
                root.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
            }
        }
        listener = null;
    }
}
