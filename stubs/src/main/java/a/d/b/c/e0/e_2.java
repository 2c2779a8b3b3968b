// Stand-in for the shape library's cut corner treatment (obfuscated a.d.b.c.e0.e_2), written from
// this project's calls to it.
package a.d.b.c.e0;

public class e_2 extends d_2 {
    public e_2() {
    }
}
