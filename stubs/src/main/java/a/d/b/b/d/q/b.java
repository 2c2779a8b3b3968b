// Stand-in for Play-services' context wrappers (obfuscated a.d.b.b.d.q.b), written from this
// project's calls to it.
package a.d.b.b.d.q;

import android.content.Context;

public final class b {
    private b() {
    }

    /** Wraps the context; callers reach the package manager through its field a_5. */
    public static PackageManagerWrapper a(Context context) {
        return new PackageManagerWrapper(context);
    }
}
