// Stand-in for remote config's settings (obfuscated a.d.c.q.h_2), written from this project's
// calls to it.
package a.d.c.q;

import a.d.c.q.m.j_2;

public final class h_2 {
    final long minimumFetchIntervalSeconds;

    public h_2(b builder, Object unused) {
        this.minimumFetchIntervalSeconds = builder.a_5;
    }

    public static final class b {
        /** Minimum time between fetches, in seconds. */
        public long a_5 = j_2.a_5;

        public b() {
        }
    }
}
