// Stand-in for AndroidX's FragmentTransaction, written from this project's calls to it.
package androidx.fragment.app;

/**
 * Collects fragment operations; commit() runs them at once on the calling thread.
 * The only implementation is TransactionImpl.
 */
public abstract class FragmentTransaction {

    static final int OP_ADD = 1;
    static final int OP_REPLACE = 2;
    static final int OP_REMOVE = 3;
    static final int OP_SHOW = 5;

    FragmentTransaction() {
    }

    /**
     * Records one operation. containerViewId 0 means the fragment has no container (a dialog
     * fragment shows a dialog).
     */
    abstract void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd);

    /** Makes the fragment's view visible. */
    public FragmentTransaction show(Fragment fragment) {
        doAddOp(0, fragment, null, OP_SHOW);
        return this;
    }

    /** Removes the fragments and views in the container, then adds the fragment there. */
    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        doAddOp(containerViewId, fragment, tag, OP_REPLACE);
        return this;
    }

    /** Commits: runs the recorded operations right away. Returns -1 (no back stack). */
    public abstract int commit();
}
