// Stand-in for remote config (obfuscated a.d.c.q.g_2), written from this project's calls to it.
// Values come from the registered defaults: a fetch brings none, so activating (a()) finds
// nothing to activate.
package a.d.c.q;

import a.d.c.q.m.ConfigCacheClient;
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

    /** Activates fetched values: nothing is ever fetched here, so the task gives false. */
    public a.d.b.b.k.g_2<Boolean> a() {
        return a.d.b.b.d.m.l.a_2.p(Boolean.FALSE);
    }
}
