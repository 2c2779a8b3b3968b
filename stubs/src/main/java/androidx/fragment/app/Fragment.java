// Stand-in for AndroidX's Fragment, written from this project's calls to it.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A piece of UI hosted by a FragmentActivity through a FragmentManager. The manager sets the
 * package-private host fields below and calls the lifecycle methods; subclasses override them.
 * (The host state is kept in package-private fields so that subclasses in other packages
 * inherit no fields at all.)
 */
public class Fragment {

    FragmentActivity hostActivity;
    FragmentManagerImpl hostManager;
    FragmentManagerImpl childManager;
    String fragmentTag;
    int containerId;
    boolean added;
    int state = FragmentManagerImpl.INITIALIZING;
    View view;
    private Bundle arguments;

    public Fragment() {
    }

    public void setArguments(Bundle args) {
        this.arguments = args;
    }

    public Bundle getArguments() {
        return arguments;
    }

    /** The host activity, or null when the fragment is not attached. */
    public Context getContext() {
        return hostActivity;
    }

    public Context requireContext() {
        if (hostActivity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return hostActivity;
    }

    /** The host activity, or null when the fragment is not attached. */
    public FragmentActivity getActivity() {
        return hostActivity;
    }

    public String getString(int resId) {
        return requireContext().getResources().getString(resId);
    }

    public boolean isAdded() {
        return added && hostActivity != null;
    }

    /** Added, and its view is on screen (the view and all its parents are shown). */
    public boolean isVisible() {
        return isAdded() && view != null && view.isShown();
    }

    public View getView() {
        return view;
    }

    /** A manager for fragments nested in this one; it follows this fragment's lifecycle. */
    public FragmentManager getChildFragmentManager() {
        if (hostActivity == null) {
            throw new IllegalStateException("Fragment " + this + " has not been attached yet.");
        }
        if (childManager == null) {
            childManager = new FragmentManagerImpl(hostActivity, this, state);
        }
        return childManager;
    }

    /**
     * Returns null always; AndroidX inflates the layout given to its Fragment(int) constructor,
     * which this stub lacks.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    /**
     * These lifecycle methods are empty here, and nothing checks that overrides call super;
     * AndroidX throws SuperNotCalledException when an override skips it.
     */
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    /**
     * Called by the manager when the fragment is added: builds the fragment's view.
     * containerViewId is 0 for a fragment added without a container. A dialog fragment
     * overrides this to build its dialog.
     */
    protected View performCreateView(LayoutInflater inflater, ViewGroup container, int containerViewId) {
        return onCreateView(inflater, container, null);
    }

    /** The manager this fragment was added to. */
    protected FragmentManager getParentFragmentManager() {
        if (hostManager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return hostManager;
    }
}
