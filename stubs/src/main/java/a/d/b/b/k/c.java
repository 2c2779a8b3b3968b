// Stand-in for the Tasks API's completion listener (obfuscated a.d.b.b.k.c), written from this
// project's calls to it.
package a.d.b.b.k;

public interface c<TResult> {
    void a(g_2<TResult> task);
}
