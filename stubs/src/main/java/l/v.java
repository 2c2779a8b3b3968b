// Stand-in for OkHttp's RequestBody supertype (obfuscated; named l.v here), written from this
// project's calls: the type shared by l.t and l.y that x.a_2.e and t.b.a accept.
package l;

import okhttp3.RequestBody;

public abstract class v {
    v() {
    }

    /** The real okhttp3 body this stand-in hands on to. */
    abstract RequestBody toRequestBody();
}
