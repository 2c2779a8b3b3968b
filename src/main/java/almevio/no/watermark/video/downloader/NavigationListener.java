/*
 * Handles bottom navigation selections from MainActivity by starting the screen that matches the
 * chosen item.
 */
package almevio.no.watermark.video.downloader;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import almevio.no.watermark.video.downloader.ui.ActDownloaded;
import almevio.no.watermark.video.downloader.ui.IntroActivityClass;
import permission.handlers.StartActivityTask;

public class NavigationListener implements BottomNavigationView.c {

    public final MainActivity activity;

    public NavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the chosen item's screen: the downloads list, the intro guide, or home.
     */
    @Override
    public boolean a(MenuItem item) {
        // Any item other than downloads or intro falls back to the home activity.
        Class<?> screen = MainActivity.class;
        if (item.getItemId() == R.id.navDownloads) {
            screen = ActDownloaded.class;
        } else if (item.getItemId() == R.id.navIntro) {
            screen = IntroActivityClass.class;
        }
        // Posting to the main looper delays the start until the current selection callback has
        // returned.
        new Handler(Looper.getMainLooper()).post(new StartActivityTask(this, new Intent(activity, screen)));
        return true;
    }

}
