// Stand-in for remote config's step after a fetch (obfuscated a.d.c.q.e_2), written from this
// project's calls to it: drops the fetch result and completes with no value.
package a.d.c.q;

import a.d.b.b.k.SuccessContinuation;
import a.d.b.b.k.g_2;

public final class e_2 implements SuccessContinuation<Object, Void> {
    public static final e_2 a_5 = new e_2();

    private e_2() {
    }

    @Override
    public g_2<Void> a(Object fetched) {
        return a.d.b.b.d.m.l.a_2.p(null);
    }
}
