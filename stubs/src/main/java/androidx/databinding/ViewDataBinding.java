// Stand-in for the data-binding base class of generated bindings, written from this project's calls to it.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {

    /** The root view of the bound layout. */
    private final View root;

    /**
     * bindingComponent and localFieldCount are ignored here; AndroidX keeps the component and
     * sizes its observable-field listener array from the count.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /** Returns true while the binding has changes that are not applied yet. */
    public abstract boolean hasPendingBindings();

    /** Applies the pending changes to the views. */
    protected abstract void executeBindings();

    /** Requests a rebind; the pending bindings are applied right away. */
    protected void requestRebind() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /**
     * Collects the views of a layout into an array: the root goes into slot 0 and every view whose id
     * is a key of {@code viewsWithIds} goes into the slot given by its value.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        if (numBindings > 0) {
            bindings[0] = root;
        }
        collectViews(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void collectViews(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        // Views are matched by id only; AndroidX also fills slots from binding tags and included
        // layouts.
        int id = view.getId();
        if (id != View.NO_ID && viewsWithIds != null) {
            int slot = viewsWithIds.get(id, -1);
            if (slot >= 0 && slot < bindings.length && bindings[slot] == null) {
                bindings[slot] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectViews(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }
}
