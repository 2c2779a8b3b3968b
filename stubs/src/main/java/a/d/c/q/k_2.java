// Stand-in for remote config's component (obfuscated a.d.c.q.k_2), written from this project's
// calls to it: makes the default remote config for the application once.
package a.d.c.q;

import android.content.Context;

import a.d.c.q.m.ConfigCacheClient;
import a.d.c.q.m.ConfigMetadataClient;
import a.d.c.q.m.j_2;

import java.util.concurrent.Executor;

public final class k_2 {
    private final Context context;
    private g_2 defaultConfig;

    public k_2(Context context) {
        Context application = context.getApplicationContext();
        this.context = application != null ? application : context;
    }

    /** The default remote config. */
    public synchronized g_2 c() {
        if (defaultConfig == null) {
            // The work is in memory or in SharedPreferences, so it runs on the calling thread;
            // a chain started on the main thread has finished before its listeners are added.
            Executor executor = Runnable::run;
            ConfigMetadataClient metadata = new ConfigMetadataClient(
                    context.getSharedPreferences("frc_metadata", Context.MODE_PRIVATE));
            j_2 fetchHandler = new j_2(executor, new ConfigCacheClient(), metadata);
            a.d.c.q.m.k_2 getHandler = new a.d.c.q.m.k_2(new ConfigCacheClient(), new ConfigCacheClient());
            defaultConfig = new g_2(executor, getHandler.d, fetchHandler, getHandler);
        }
        return defaultConfig;
    }
}
