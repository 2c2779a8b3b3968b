// Stand-in for the default RecyclerView item animator, written from this project's calls to it.
package e.r.d;

import androidx.recyclerview.widget.RecyclerView;

/** The default item animator: items appear and change without animation. */
public class k_2 extends RecyclerView.ItemAnimator {

    public k_2() {
    }
}
