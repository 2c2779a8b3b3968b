// Stand-in for remote config's step after storing defaults (obfuscated a.d.c.q.a_2), written from
// this project's calls to it: drops the stored container and completes with no value.
package a.d.c.q;

import a.d.b.b.k.SuccessContinuation;

public final class a_2 {
    public static final SuccessContinuation<Object, Void> a_5 = stored -> a.d.b.b.d.m.l.a_2.p(null);

    private a_2() {
    }
}
