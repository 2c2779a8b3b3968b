// Stand-in for AndroidX's FragmentManager, written from this project's calls to it.
package androidx.fragment.app;

/**
 * Keeps the fragments added to one host (an activity, or a parent fragment for a child
 * manager). The only implementation is FragmentManagerImpl.
 */
public abstract class FragmentManager {

    FragmentManager() {
    }

    public abstract FragmentTransaction beginTransaction();

    /** The added fragment with this tag (the most recently added one if several), or null. */
    public abstract Fragment findFragmentByTag(String tag);
}
