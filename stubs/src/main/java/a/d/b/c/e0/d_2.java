// Stand-in for the shape library's corner treatment (obfuscated a.d.b.c.e0.d_2), written from this
// project's calls to it. Only the type and its two kinds (e_2, i_2) are used.
package a.d.b.c.e0;

public class d_2 {
    public d_2() {
    }
}
