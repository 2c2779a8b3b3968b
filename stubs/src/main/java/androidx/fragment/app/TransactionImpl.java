// Stand-in for AndroidX's fragment transaction implementation, written from this project's calls to it.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Records operations and hands them to its manager on commit. */
final class TransactionImpl extends FragmentTransaction {

    private record Op(int cmd, int containerId, Fragment fragment, String tag) {
    }

    private final FragmentManagerImpl manager;
    private final List<Op> ops = new ArrayList<>();
    private boolean committed;

    TransactionImpl(FragmentManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        Objects.requireNonNull(fragment, "fragment");
        if (opcmd != OP_ADD && opcmd != OP_REPLACE && opcmd != OP_REMOVE && opcmd != OP_SHOW) {
            throw new IllegalArgumentException("Unsupported fragment operation " + opcmd);
        }
        if (opcmd == OP_REPLACE && containerViewId == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
        // A fragment that already has a tag accepts a different one here; AndroidX throws.
        ops.add(new Op(opcmd, containerViewId, fragment, tag));
    }

    @Override
    public int commit() {
        if (committed) {
            throw new IllegalStateException("commit already called");
        }
        committed = true;
        // Only a destroyed manager is refused; AndroidX commit also throws once the host's state
        // is saved.
        manager.checkNotDestroyed();
        for (Op op : ops) {
            switch (op.cmd()) {
                case OP_ADD -> manager.addFragment(op.fragment(), op.containerId(), op.tag());
                case OP_REPLACE -> manager.replaceFragment(op.fragment(), op.containerId(), op.tag());
                case OP_REMOVE -> manager.removeFragment(op.fragment());
                default -> manager.showFragment(op.fragment());
            }
        }
        return -1;
    }
}
