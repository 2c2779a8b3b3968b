// Stand-in for remote config's step after storing defaults (obfuscated a.d.c.q.a_2), written from
// this project's calls to it: drops the stored container and completes with no value.
package a.d.c.q;

import a.d.b.b.k.SuccessContinuation;
import a.d.b.b.k.g_2;

public final class a_2 implements SuccessContinuation<Object, Void> {
    public static final a_2 a_5 = new a_2();

    private a_2() {
    }

    @Override
    public g_2<Void> a(Object stored) {
        return a.d.b.b.d.m.l.a_2.p(null);
    }
}
