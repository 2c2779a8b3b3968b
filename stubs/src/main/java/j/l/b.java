// Stand-in for Kotlin's KClass (obfuscated as j.l.b), written from this project's calls to it.
package j.l;

public interface b<T> {
}
