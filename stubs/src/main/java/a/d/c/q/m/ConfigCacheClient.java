// Config cache type of the remote config stand-in (fields a.d.c.q.g_2.e, a.d.c.q.m.j_2.g,
// a.d.c.q.m.k_2.c / d), written from this project's calls to it: holds one container in memory.
package a.d.c.q.m;

import a.d.b.b.k.g_2;

public final class ConfigCacheClient {
    /**
     * Held in memory only, so it is lost with the process; the library's cache client also stores
     * its container in a file.
     */
    private f_2 container;

    public ConfigCacheClient() {
    }

    /** A finished task with the held container (null when empty). */
    public synchronized g_2<f_2> b() {
        return a.d.b.b.d.m.l.a_2.p(container);
    }

    /** Holds the container; gives a finished task with it. */
    public synchronized g_2<f_2> c(f_2 newContainer) {
        container = newContainer;
        return a.d.b.b.d.m.l.a_2.p(newContainer);
    }
}
