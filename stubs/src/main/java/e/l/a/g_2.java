// Stand-in for the obfuscated copy of AndroidX's FragmentManager, written from this project's calls to it.
package e.l.a;

/**
 * Fragment manager as seen under its obfuscated name. androidx.fragment.app.FragmentManager
 * extends it, so both names refer to the same managers.
 */
public abstract class g_2 {

    /** Starts a new transaction on this manager. */
    public abstract n a();
}
