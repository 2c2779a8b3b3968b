// Stand-in for the shape library's rounded corner treatment (obfuscated a.d.b.c.e0.i_2), written
// from this project's calls to it.
package a.d.b.c.e0;

public class i_2 extends d_2 {
    public i_2() {
    }
}
