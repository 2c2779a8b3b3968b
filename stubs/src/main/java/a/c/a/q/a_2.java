// Stand-in for Glide's ApplicationVersionSignature, written from this project's calls to it.
package a.c.a.q;

import a.c.a.l.f_2;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/** Holds the per-package version signatures. */
public class a_2 {

    /** Package name to its version signature. */
    public static final ConcurrentMap<String, f_2> a = new ConcurrentHashMap<>();
}
