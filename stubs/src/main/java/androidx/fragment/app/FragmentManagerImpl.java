// Stand-in for AndroidX's fragment manager implementation, written from this project's calls to it.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The one concrete fragment manager. It is hosted by an activity; a child manager also has a
 * parent fragment, whose view holds its containers and whose state it follows.
 * States: DESTROYED < INITIALIZING < CREATED < STARTED < RESUMED.
 */
final class FragmentManagerImpl extends FragmentManager {

    static final int DESTROYED = -1;
    static final int INITIALIZING = 0;
    static final int CREATED = 1;
    static final int STARTED = 2;
    static final int RESUMED = 3;

    private final FragmentActivity host;
    private final Fragment parent;
    private final List<Fragment> added = new ArrayList<>();
    private int state;

    FragmentManagerImpl(FragmentActivity host, Fragment parent, int initialState) {
        this.host = host;
        this.parent = parent;
        this.state = initialState;
    }

    @Override
    public FragmentTransaction beginTransaction() {
        return new TransactionImpl(this);
    }

    @Override
    public Fragment findFragmentByTag(String tag) {
        if (tag == null) {
            return null;
        }
        for (int i = added.size() - 1; i >= 0; i--) {
            Fragment fragment = added.get(i);
            if (tag.equals(fragment.fragmentTag)) {
                return fragment;
            }
        }
        return null;
    }

    void checkNotDestroyed() {
        if (state == DESTROYED) {
            throw new IllegalStateException("FragmentManager has been destroyed");
        }
    }

    void addFragment(Fragment fragment, int containerId, String tag) {
        if (fragment.added) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        ViewGroup container = containerId != 0 ? findContainer(containerId) : null;
        fragment.hostActivity = host;
        fragment.hostManager = this;
        fragment.containerId = containerId;
        if (tag != null) {
            fragment.fragmentTag = tag;
        }
        fragment.added = true;
        fragment.state = CREATED;
        added.add(fragment);

        // Only onCreateView and onViewCreated run when the fragment is added; AndroidX calls
        // onAttach and onCreate first.
        View view = fragment.performCreateView(LayoutInflater.from(host), container, containerId);
        fragment.view = view;
        if (view != null) {
            if (container != null) {
                container.addView(view);
            }
            fragment.onViewCreated(view, null);
        }
        moveFragment(fragment, state);
    }

    void replaceFragment(Fragment fragment, int containerId, String tag) {
        ViewGroup container = findContainer(containerId);
        for (Fragment old : new ArrayList<>(added)) {
            if (old != fragment && old.containerId == containerId) {
                removeFragment(old);
            }
        }
        if (fragment.added && fragment.hostManager == this) {
            return;
        }
        // Every view in the container is removed, not just fragment views; AndroidX replace
        // removes only the fragments added to that container.
        container.removeAllViews();
        addFragment(fragment, containerId, tag);
    }

    void removeFragment(Fragment fragment) {
        if (fragment.hostManager != this || !added.remove(fragment)) {
            return;
        }
        moveFragment(fragment, CREATED);
        View view = fragment.view;
        if (view != null && fragment.containerId != 0 && view.getParent() instanceof ViewGroup group) {
            group.removeView(view);
        }
        moveFragment(fragment, DESTROYED);
        detach(fragment);
    }

    void showFragment(Fragment fragment) {
        if (fragment.view != null) {
            fragment.view.setVisibility(View.VISIBLE);
        }
    }

    /** Moves the manager and every added fragment to the host's new state. */
    void dispatch(int newState) {
        state = newState;
        for (Fragment fragment : new ArrayList<>(added)) {
            moveFragment(fragment, newState);
        }
        if (newState == DESTROYED) {
            for (Fragment fragment : new ArrayList<>(added)) {
                detach(fragment);
            }
            added.clear();
        }
    }

    private void moveFragment(Fragment fragment, int target) {
        if (target >= STARTED && fragment.state == CREATED && fragment.added) {
            fragment.state = STARTED;
            fragment.onStart();
            dispatchChild(fragment, STARTED);
        }
        if (target >= RESUMED && fragment.state == STARTED && fragment.added) {
            fragment.state = RESUMED;
            fragment.onResume();
            dispatchChild(fragment, RESUMED);
        }
        if (target < RESUMED && fragment.state == RESUMED) {
            dispatchChild(fragment, STARTED);
            fragment.state = STARTED;
            fragment.onPause();
        }
        if (target < STARTED && fragment.state == STARTED) {
            dispatchChild(fragment, CREATED);
            fragment.state = CREATED;
            fragment.onStop();
        }
        // Only onDestroy runs on destruction; AndroidX also calls onDestroyView before it and
        // onDetach after it.
        if (target == DESTROYED && fragment.state == CREATED) {
            dispatchChild(fragment, DESTROYED);
            fragment.childManager = null;
            fragment.state = INITIALIZING;
            fragment.onDestroy();
        }
    }

    private static void dispatchChild(Fragment fragment, int newState) {
        if (fragment.childManager != null) {
            fragment.childManager.dispatch(newState);
        }
    }

    private static void detach(Fragment fragment) {
        fragment.added = false;
        fragment.hostActivity = null;
        fragment.hostManager = null;
        fragment.view = null;
    }

    private ViewGroup findContainer(int containerId) {
        View found;
        if (parent != null) {
            found = parent.view != null ? parent.view.findViewById(containerId) : null;
        } else {
            found = host.findViewById(containerId);
        }
        if (!(found instanceof ViewGroup)) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(containerId)
                    + " to hold a fragment");
        }
        return (ViewGroup) found;
    }
}
