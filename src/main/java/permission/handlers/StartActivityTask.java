package permission.handlers;

import android.content.Intent;

import almevio.no.watermark.video.downloader.NavigationListener;

/**
 * Starts the given intent from the listener's activity on whichever thread calls run().
 */
public class StartActivityTask implements Runnable {

    public final NavigationListener activity;
    public final Intent intent;

    public StartActivityTask(NavigationListener activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        activity.activity.startActivity(intent);
    }

}
