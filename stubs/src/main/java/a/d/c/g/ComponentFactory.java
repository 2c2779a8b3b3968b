// Factory type of the components stand-in (field e of a.d.c.g.d_2's builder), written from this
// project's calls to it: makes the instance a component provides.
package a.d.c.g;

public interface ComponentFactory {
    Object a(ComponentRuntime runtime);
}
