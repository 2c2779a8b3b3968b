// Return type of the stand-in a.d.b.b.d.q.b.a(Context), written from this project's calls to it:
// holds the wrapped context.
package a.d.b.b.d.q;

import android.content.Context;

public final class PackageManagerWrapper {
    public final Context a_5;

    public PackageManagerWrapper(Context context) {
        this.a_5 = context;
    }
}
