// Stand-in for remote config's activate step (obfuscated a.d.c.q.c), written from this project's
// calls to it: activates the given config and gives whether new values were activated.
package a.d.c.q;

import a.d.b.b.k.SuccessContinuation;

public final class c implements SuccessContinuation<Object, Boolean> {
    private final g_2 config;

    public c(g_2 config) {
        this.config = config;
    }

    @Override
    public a.d.b.b.k.g_2<Boolean> a(Object previous) {
        return config.a();
    }
}
