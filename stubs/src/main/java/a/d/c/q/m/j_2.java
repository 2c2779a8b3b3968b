// Stand-in for remote config's fetch handler (obfuscated a.d.c.q.m.j_2), written from this
// project's calls to it.
package a.d.c.q.m;

import java.util.concurrent.Executor;

public final class j_2 {
    /** Default minimum time between fetches: 12 hours, in seconds. */
    public static final long a_5 = 43200L;

    public final Executor e;
    /** Fetched values not yet activated: always none here. */
    public final ConfigCacheClient g;
    public final ConfigMetadataClient i;

    public j_2(Executor executor, ConfigCacheClient fetched, ConfigMetadataClient metadata) {
        this.e = executor;
        this.g = fetched;
        this.i = metadata;
    }
}
