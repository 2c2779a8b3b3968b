// Stand-in for the default RecyclerView item animator, written from this project's calls to it.
package androidx.recyclerview.widget;

/** The default item animator: items appear and change without animation. */
public class DefaultItemAnimator extends RecyclerView.ItemAnimator {

    public DefaultItemAnimator() {
    }
}
