// Stand-in for a library name and version pair (obfuscated a.d.c.p.a_2), written from this
// project's calls to it.
package a.d.c.p;

public final class a_2 extends e_2 {
    private final String name;
    private final String version;

    public a_2(String name, String version) {
        if (name == null || version == null) {
            throw new NullPointerException("Null library name or version");
        }
        this.name = name;
        this.version = version;
    }

    @Override
    public String toString() {
        return name + "/" + version;
    }
}
