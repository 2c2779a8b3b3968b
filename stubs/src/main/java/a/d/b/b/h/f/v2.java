// Stand-in for a shaded supplier interface (obfuscated a.d.b.b.h.f.v2), written from this
// project's calls to it.
package a.d.b.b.h.f;

public interface v2<T> {
    T a();
}
