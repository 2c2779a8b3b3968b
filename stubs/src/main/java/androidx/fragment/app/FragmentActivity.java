// Stand-in for AndroidX's FragmentActivity, written from this project's calls to it.
package androidx.fragment.app;

import android.app.Activity;

/**
 * Activity that owns one FragmentManager and moves its fragments through the same lifecycle
 * states as itself.
 */
public class FragmentActivity extends Activity {

    /**
     * No saved fragments are restored, unlike AndroidX, which recreates them in onCreate.
     */
    private final FragmentManagerImpl supportFragments =
            new FragmentManagerImpl(this, null, FragmentManagerImpl.CREATED);

    public FragmentManager getSupportFragmentManager() {
        return supportFragments;
    }

    @Override
    protected void onStart() {
        super.onStart();
        supportFragments.dispatch(FragmentManagerImpl.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        supportFragments.dispatch(FragmentManagerImpl.RESUMED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        supportFragments.dispatch(FragmentManagerImpl.STARTED);
    }

    @Override
    protected void onStop() {
        super.onStop();
        supportFragments.dispatch(FragmentManagerImpl.CREATED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        supportFragments.dispatch(FragmentManagerImpl.DESTROYED);
    }
}
