// Stand-in for Kotlin's ClassReference (obfuscated as j.j.c.b), written from this project's calls to it.
package j.j.c;

public class b implements j.l.b<Object> {
    private final Class<?> jClass;

    public b(Class<?> jClass) {
        this.jClass = jClass;
    }

    /** The Java class this reference stands for. */
    public Class<?> a() {
        return jClass;
    }
}
