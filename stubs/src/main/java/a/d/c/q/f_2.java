// Stand-in for remote config's settings step (obfuscated a.d.c.q.f_2), written from this project's
// calls to it: stores the settings' minimum fetch interval in the config metadata.
package a.d.c.q;

import java.util.concurrent.Callable;

public final class f_2 implements Callable<Void> {
    private final g_2 config;
    private final h_2 settings;

    public f_2(g_2 config, h_2 settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        // Remote Config stores the fetch timeout too; this stub does not.
        config.f.i.c.edit()
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalSeconds)
                .apply();
        return null;
    }
}
