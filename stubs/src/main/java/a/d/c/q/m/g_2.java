// Stand-in for remote config's fetch step (obfuscated a.d.c.q.m.g_2), written from this project's
// calls to it. There is no config server here: a fetch brings no new values. Values fetched within
// the minimum interval are reused; otherwise the fetch time is recorded and the fetch gives none.
package a.d.c.q.m;

import android.content.SharedPreferences;

import a.d.b.b.k.Continuation;

public final class g_2 implements Continuation<f_2, a.d.b.b.k.g_2<f_2>> {
    private static final String LAST_FETCH_TIME = "last_fetch_time_in_millis";

    private final j_2 handler;
    private final long minimumFetchIntervalSeconds;

    public g_2(j_2 handler, long minimumFetchIntervalSeconds) {
        this.handler = handler;
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
    }

    @Override
    public a.d.b.b.k.g_2<f_2> a(a.d.b.b.k.g_2<f_2> cached) {
        if (!cached.n()) {
            return cached;
        }
        SharedPreferences metadata = handler.i.c;
        long now = System.currentTimeMillis();
        long lastFetch = metadata.getLong(LAST_FETCH_TIME, -1L);
        if (cached.j() != null && lastFetch >= 0 && now - lastFetch < minimumFetchIntervalSeconds * 1000L) {
            return cached;
        }
        metadata.edit().putLong(LAST_FETCH_TIME, now).apply();
        return a.d.b.b.d.m.l.a_2.p(null);
    }
}
