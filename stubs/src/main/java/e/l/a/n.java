// Stand-in for the obfuscated copy of AndroidX's FragmentTransaction, written from this project's calls to it.
package e.l.a;

import androidx.fragment.app.Fragment;

/**
 * Fragment transaction as seen under its obfuscated name.
 * androidx.fragment.app.FragmentTransaction extends it.
 */
public abstract class n {

    /**
     * Records one operation. opcmd: 1 add, 2 replace, 3 remove, 5 show (4, hide, is not used here).
     * containerViewId 0 means the fragment has no container (a dialog fragment shows a dialog).
     */
    public abstract void e(int containerViewId, Fragment fragment, String tag, int opcmd);

    /** Commits: runs the recorded operations right away. Returns -1 (no back stack). */
    public abstract int c();
}
