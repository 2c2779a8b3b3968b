// Stand-in for AndroidX's MultiDexApplication, written from this project's calls to it.
package androidx.multidex;

import android.app.Application;

/**
 * Plain Application base class. Subclasses use attachBaseContext, onCreate and onTerminate,
 * which Application already provides.
 */
public class MultiDexApplication extends Application {
}
