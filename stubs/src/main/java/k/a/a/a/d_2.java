// Stand-in for KeyboardVisibilityEvent's listener type, written from this project's calls to it.
package k.a.a.a;

/**
 * A keyboard listener. The project's only listener handles no event, so the type declares none
 * and nothing is told to it.
 */
public interface d_2 {
}
