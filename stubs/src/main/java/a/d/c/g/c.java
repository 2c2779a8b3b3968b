// Stand-in for a components factory that provides a fixed value (obfuscated a.d.c.g.c), written
// from this project's calls to it.
package a.d.c.g;

public final class c implements ComponentFactory {
    private final Object value;

    public c(Object value) {
        this.value = value;
    }

    @Override
    public Object a(ComponentRuntime runtime) {
        return value;
    }
}
