// Stand-in for remote config's step after a fetch (obfuscated a.d.c.q.e_2), written from this
// project's calls to it: drops the fetch result and completes with no value, the same step as
// a.d.c.q.a_2.a_5.
package a.d.c.q;

import a.d.b.b.k.SuccessContinuation;

public final class e_2 {
    public static final SuccessContinuation<Object, Void> a_5 = a_2.a_5;

    private e_2() {
    }
}
