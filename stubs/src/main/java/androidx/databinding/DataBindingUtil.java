// Stand-in for the data-binding utility class, written from this project's calls to it.
package androidx.databinding;

import android.app.Activity;

public class DataBindingUtil {

    /** Sets a layout as the activity's content and returns the binding of its root. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        return (T) e.k.e_2.d(activity, layoutId);
    }
}
