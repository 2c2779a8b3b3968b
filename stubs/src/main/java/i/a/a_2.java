// Stand-in for a dependency-injection Provider (obfuscated i.a.a_2), written from this project's
// calls to it.
package i.a;

public interface a_2<T> {
    T get();
}
