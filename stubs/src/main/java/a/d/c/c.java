// Stand-in for the Firebase app (obfuscated a.d.c.c), written from this project's calls to it.
// The default app belongs to the running application and provides the remote-config component.
package a.d.c;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

import a.d.c.g.ComponentRuntime;
import a.d.c.g.d_2;
import a.d.c.q.k_2;

import java.util.List;

public final class c {
    private static c instance;

    private final Context context;
    /** Gives the components registered with the app. */
    public final ComponentRuntime g;

    private c(Context context) {
        this.context = context;
        d_2.Builder<k_2> remoteConfig = d_2.a(k_2.class);
        remoteConfig.e = runtime -> new k_2(context);
        this.g = new ComponentRuntime(List.of(remoteConfig.b()));
    }

    /** The default app of the running application, made on first use (again if the application changed). */
    public static synchronized c c() {
        Application application = ActivityThread.currentApplication();
        // FirebaseApp.getInstance throws until initializeApp has run; this stub makes the app on
        // the first call instead.
        if (instance == null || (application != null && instance.context != application)) {
            if (application == null) {
                throw new IllegalStateException("Default app is not initialized: no application is running");
            }
            instance = new c(application);
        }
        return instance;
    }

    /** Checks that the app is usable; it is never deleted here, so this always passes. */
    public void a() {
    }
}
