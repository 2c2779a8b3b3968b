// Stand-in for AndroidX's FragmentTransaction, written from this project's calls to it.
package androidx.fragment.app;

import e.l.a.n;

/**
 * Collects fragment operations; commit() runs them at once on the calling thread.
 * The only implementation is TransactionImpl.
 */
public abstract class FragmentTransaction extends n {

    static final int OP_ADD = 1;
    static final int OP_REPLACE = 2;
    static final int OP_REMOVE = 3;
    static final int OP_SHOW = 5;

    FragmentTransaction() {
    }

    /** Makes the fragment's view visible. */
    public FragmentTransaction show(Fragment fragment) {
        e(0, fragment, null, OP_SHOW);
        return this;
    }

    /** Removes the fragments and views in the container, then adds the fragment there. */
    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        e(containerViewId, fragment, tag, OP_REPLACE);
        return this;
    }

    public int commit() {
        return c();
    }
}
