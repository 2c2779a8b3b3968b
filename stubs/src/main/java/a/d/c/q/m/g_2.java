// Stand-in for remote config's fetch step (obfuscated a.d.c.q.m.g_2), written from this project's
// calls to it. There is no config server here: a fetch brings no new values, whatever the minimum
// fetch interval.
package a.d.c.q.m;

import a.d.b.b.k.Continuation;

public final class g_2 implements Continuation<f_2, a.d.b.b.k.g_2<f_2>> {

    public g_2(j_2 handler, long minimumFetchIntervalSeconds) {
    }

    /** Gives a finished task with no fetched container. */
    @Override
    public a.d.b.b.k.g_2<f_2> a(a.d.b.b.k.g_2<f_2> cached) {
        return a.d.b.b.d.m.l.a_2.p(null);
    }
}
