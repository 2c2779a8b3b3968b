/*
 * Runs DownloadHelper.startFetchDownload against a TestServer. A served file lands in the save
 * directory under an _F name, every post uses a registered channel, MyApp's download count rises
 * by one, and tapping the completion notification leads through MainActivity to ActDownloaded. A
 * missing file instead falls back to the system DownloadManager, and MonitorClipBoard's receiver
 * turns that download's completion broadcast into a notification. postsUntil records every
 * notification in the order posted, including ones that are later replaced.
 */
package almevio.no.watermark.video.downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import app.util.DownloadHelper;
import video.download.storage.StorageDirs;

import almevio.no.watermark.video.downloader.service.MonitorClipBoard;
import almevio.no.watermark.video.downloader.ui.ActDownloaded;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

/** The download engine and its notifications, and the system download completion. */
public class DownloadEngineTest extends AppTestBase {
    /**
     * The action of the intent behind a completion notification, whichever path posted it.
     */
    private static final String COMPLETE = "com.m4m.newdownloader.demo:action_Download_Complete";

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static String title(Notification n) {
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    private static String text(Notification n) {
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    /** Runs the main looper task by task until a notification titled done is shown, keeping every post. */
    private List<Notification> postsUntil(String done) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        ShadowNotificationManager shadow = shadowOf(notifications());
        // Keyed by identity, so each Notification object is recorded once even when it is seen
        // again on a later scan.
        Map<Notification, Boolean> posts = new IdentityHashMap<>();
        List<Notification> order = new ArrayList<>();
        long end = System.currentTimeMillis() + 20_000;
        // Stops as soon as the newest recorded notification has the wanted title; an empty list
        // keeps the loop going.
        while (order.isEmpty() || !title(order.get(order.size() - 1)).equals(done)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + done);
            }
            // An idle looper has nothing to run yet, so the loop sleeps briefly while other
            // threads post more work.
            if (looper.isIdle()) {
                Thread.sleep(10);
                continue;
            }
            // Running one task at a time and scanning after each one catches progress posts that a
            // later task replaces under the same id.
            looper.runOneTask();
            for (Notification n : shadow.getAllNotifications()) {
                if (posts.put(n, true) == null) {
                    order.add(n);
                }
            }
        }
        return order;
    }

    @Test
    public void engineSavesTheFileAndNotifiesStartProgressAndCompletionThatOpensDownloads() throws Exception {
        server = new TestServer();
        byte[] video = TestServer.video(150_000);
        server.file("/v/clip.mp4", video);
        int countBefore = MyApp.getDownloadCount();

        DownloadHelper.startFetchDownload(app, server.url("/v/clip.mp4"), "clip.mp4");
        // Waits for the completion, titled with the DownloadComplete string, a space and the saved
        // name.
        List<Notification> posts = postsUntil(app.getString(R.string.DownloadComplete) + " clip_F.mp4");

        assertArrayEquals(video, Files.readAllBytes(new File(StorageDirs.getSaveDir(app), "clip_F.mp4").toPath()));
        List<String> shown = new ArrayList<>();
        for (Notification n : posts) {
            // The channel id is the failure message, so it names any channel the app never
            // created.
            assertNotNull(n.getChannelId(), notifications().getNotificationChannel(n.getChannelId()));
            shown.add(n.getChannelId() + " | " + title(n) + " | " + text(n));
        }
        assertTrue(shown.toString(), shown.contains("com.m4m.tutsplustalerts.download | " + app.getString(R.string.Startdownload) + " | clip_F.mp4"));
        // A post at 100% on its own channel shows that progress reached the end before completion.
        assertTrue(shown.toString(), shown.contains("com.m4m.tutsplustalerts.downloadInit4 | clip_F.mp4 | 100%"));
        assertEquals(countBefore + 1, MyApp.getDownloadCount());

        // tapping the completion notification opens the home screen, which opens the downloads
        Intent tap = shadowOf(posts.get(posts.size() - 1).contentIntent).getSavedIntent();
        assertEquals(COMPLETE, tap.getAction());
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        MainActivity main = startMain(tap);
        // Given the completion action, MainActivity starts ActDownloaded as its next activity.
        assertEquals(ActDownloaded.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedEngineDownloadFallsBackToTheSystemWhoseCompletionTheServiceNotifies() throws Exception {
        server = new TestServer();
        // the service's receiver hears the system's download completions
        Robolectric.buildService(MonitorClipBoard.class).create();
        String url = server.url("/v/gone.mp4");

        DownloadHelper.startFetchDownload(app, url, "gone.mp4");
        DownloadManager system = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadowSystem = shadowOf(system);
        // The engine fails off the main thread, so the test polls until the system holds exactly
        // one request.
        waitFor("the system download", () -> shadowSystem.getRequestCount() == 1);

        Cursor cursor = system.query(new DownloadManager.Query());
        assertTrue(cursor.moveToFirst());
        long id = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
        DownloadManager.Request request = shadowSystem.getRequest(id);
        assertEquals(Uri.parse(url), shadowOf(request).getUri());
        // The fallback appends _M to the engine's _F name, which gives gone_F_M.mp4.
        assertEquals(Uri.fromFile(new File(StorageDirs.getSaveDir(app), "gone_F_M.mp4")), shadowOf(request).getDestination());
        // the engine's own notification is gone
        for (Notification n : shadowOf(notifications()).getAllNotifications()) {
            assertFalse(n.getChannelId().startsWith("com.m4m.tutsplustalerts"));
        }

        // The request is marked successful before completion is broadcast, so the service finds it
        // done when it queries the id.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        idle();
        // The completion notification's id is the system download id cast to int.
        Notification done = shadowOf(notifications()).getNotification((int) id);
        assertEquals("gone_F_M.mp4", title(done));
        Intent tap = shadowOf(done.contentIntent).getSavedIntent();
        assertEquals(COMPLETE, tap.getAction());
        assertEquals("gone_F_M.mp4", tap.getStringExtra("PRM_Url"));

        notifications().cancelAll();
        shadowOf(request).setStatus(DownloadManager.STATUS_FAILED);
        // handleDownloadStatus returns false and posts nothing both for a failed request and for
        // an id with no request.
        assertFalse(MonitorClipBoard.handleDownloadStatus(app, id));
        assertFalse(MonitorClipBoard.handleDownloadStatus(app, id + 1));
        assertNull(shadowOf(notifications()).getNotification((int) id));
    }
}
