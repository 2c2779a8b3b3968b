// Stand-in for KeyboardVisibilityEvent's activity lifecycle hook, written from this project's calls to it.
package k.a.a.a;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Unregisters the keyboard listener when its activity is destroyed, then removes itself. */
public class c implements Application.ActivityLifecycleCallbacks {

    private final e_2 unregistrar;
    private final Activity activity;
    private final Activity host;

    /**
     * @param activity the activity whose destruction ends the tracking
     * @param host the activity whose application this callback is registered with
     */
    public c(e_2 unregistrar, Activity activity, Activity host) {
        this.unregistrar = unregistrar;
        this.activity = activity;
        this.host = host;
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        if (destroyed == activity) {
            unregistrar.unregister();
            host.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityCreated(Activity other, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity other) {
    }

    @Override
    public void onActivityResumed(Activity other) {
    }

    @Override
    public void onActivityPaused(Activity other) {
    }

    @Override
    public void onActivityStopped(Activity other) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity other, Bundle outState) {
    }
}
