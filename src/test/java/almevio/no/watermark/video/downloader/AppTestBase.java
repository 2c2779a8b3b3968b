/*
 * Each test's setup clears static flags left by earlier tests, then takes the application and
 * grants storage permissions. Teardown waits for queued serial AsyncTask work, drops
 * MyApp.proxyServer and stops any TestServer a subclass set. waitFor keeps running the paused main
 * looper between checks, so main-thread callbacks from background work are delivered while it
 * polls.
 */
package almevio.no.watermark.video.downloader;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import almevio.no.watermark.video.downloader.service.MonitorClipBoard;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs each test in a fresh app started from the manifest, with storage permission granted and the
 * app's static state reset, and offers waiting for work that ends on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected Application app;
    /**
     * Stays null unless a test creates one; stopServer stops it only when it is set.
     */
    protected TestServer server;

    @Before
    public void startApp() {
        // clipListenerAdded is static, so a service started by an earlier test would otherwise
        // leave it true for the next one.
        MonitorClipBoard.clipListenerAdded = false;
        // Also set back to null so that one test's value does not carry into the next.
        a.e.a.g_2.f = null;
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() {
        // once this app's background start has ended, its engine is dropped, so that a later
        // test's start builds its own engine and channels
        AtomicBoolean started = new AtomicBoolean();
        // SERIAL_EXECUTOR runs tasks in order, so this marker runs only after every task queued
        // before it; waiting for it means the earlier serial work has finished.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> started.set(true));
        waitFor("app start", started::get);
        MyApp.proxyServer = null;
        if (server != null) {
            server.stop();
        }
    }

    /** Starts MainActivity with the intent, through create, start, resume and the first looper run. */
    protected MainActivity startMain(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        return controller.get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most 20 seconds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            // Idling before each check runs posted main-thread work, which the paused looper would
            // otherwise never execute.
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** True when a shown TextView under the view holds exactly the text. */
    protected static boolean showsText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // Searches depth-first and returns at the first matching descendant.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
