// Stand-in for KeyboardVisibilityEvent's listener type, written from this project's calls to it.
package k.a.a.a;

/** Told when the soft keyboard opens or closes. */
public interface d_2 {

    default void a(boolean isOpen) {
    }
}
