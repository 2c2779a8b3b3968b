// Stand-in for the platform-info library version type (obfuscated a.d.c.p.e_2), written from this
// project's calls to it (used as the class a registrar component provides).
package a.d.c.p;

public abstract class e_2 {
}
