package almevio.no.watermark.video.downloader;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the home activity for bottom navigation callbacks.
 */
public class NavigationListener implements BottomNavigationView.c {

    public final MainActivity activity;

    public NavigationListener(MainActivity activity) {
        this.activity = activity;
    }

}
