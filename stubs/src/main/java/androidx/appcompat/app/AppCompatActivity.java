// Stand-in for AndroidX's AppCompatActivity, written from this project's calls to it.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/**
 * Base activity of the app's screens. Everything the subclasses use comes from
 * android.app.Activity and from FragmentActivity (the fragment manager).
 */
public class AppCompatActivity extends FragmentActivity {
}
