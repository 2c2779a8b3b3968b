// Stand-in for the Tasks API's failure listener (obfuscated a.d.b.b.k.d_2), written from this
// project's calls to it.
package a.d.b.b.k;

public interface d_2 {
    void d(Exception exception);
}
