// Stand-in for remote config (obfuscated a.d.c.q.g_2), written from this project's calls to it.
// Values come from the registered defaults; fetched values (none here) become active on a().
package a.d.c.q;

import a.d.c.q.m.ConfigCacheClient;
import a.d.c.q.m.f_2;
import a.d.c.q.m.j_2;
import a.d.c.q.m.k_2;

import java.util.concurrent.Executor;

public final class g_2 {
    public final Executor b;
    /** Default values. */
    public final ConfigCacheClient e;
    public final j_2 f;
    public final k_2 g;

    g_2(Executor executor, ConfigCacheClient defaults, j_2 fetchHandler, k_2 getHandler) {
        this.b = executor;
        this.e = defaults;
        this.f = fetchHandler;
        this.g = getHandler;
    }

    /**
     * Activates: moves fetched values, if any, into the active values. The task's result says
     * whether anything was activated.
     */
    public synchronized a.d.b.b.k.g_2<Boolean> a() {
        f_2 fetched = f.g.b().j();
        if (fetched == null) {
            return a.d.b.b.d.m.l.a_2.p(Boolean.FALSE);
        }
        g.c.c(fetched);
        f.g.c(null);
        return a.d.b.b.d.m.l.a_2.p(Boolean.TRUE);
    }
}
