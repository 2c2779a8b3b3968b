/*
 * Drives MonitorClipBoard through its start commands and checks the outcome through notifications,
 * recorded service starts, system download requests and files in StorageDirs' save directory. Link
 * tasks are held in a list instead of running. parse first asserts the loading notification and
 * then runs the single held task and idles the looper. The link tests use a TestServer that serves
 * a page and video bytes.
 */
package almevio.no.watermark.video.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import app.video.parse.VideoUtilsKt;
import video.download.storage.StorageDirs;

import almevio.no.watermark.video.downloader.service.MonitorClipBoard;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The clipboard service MonitorClipBoard, from a copied link to the downloaded file. */
public class ClipboardServiceTest extends AppTestBase {
    /**
     * Every service action is this prefix followed by the action's own name.
     */
    private static final String ACTION = "com.m4m.newdownloader.demo:";
    /**
     * A path on the TestServer; its last segment, AbC12, is expected in the saved file names.
     */
    private static final String PAGE = "/l.likee.com/v/AbC12";

    /** The link tasks' background work, run by the test when it has looked at the loading notification. */
    private final List<Runnable> background = new ArrayList<>();

    @Before
    public void holdBackgroundWork() {
        // Every AsyncTask submitted from now on goes into background instead of an executor, so no
        // link work runs until parse runs it.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
    }

    private Intent action(String name) {
        return new Intent(app, MonitorClipBoard.class).setAction(ACTION + name);
    }

    private Intent getLink(String text) {
        return action("action_get_link_Service").putExtra("extra_tag_link", text);
    }

    private static ServiceController<MonitorClipBoard> run(Intent intent) {
        // Creates the service and delivers the intent with flags 0 and start id 1; tests reuse the
        // returned controller with higher ids for later commands.
        return Robolectric.buildService(MonitorClipBoard.class, intent).create().startCommand(0, 1);
    }

    private void copy(String text) {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("copied", text));
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private static String title(Notification n) {
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    private static int loadingId(String link) {
        // The loading notification's id is the link's md5HashString read as a decimal int, so the
        // same link always maps to the same notification.
        return Integer.valueOf(VideoUtilsKt.md5HashString(link));
    }

    /** Runs the held link task, checking first that its loading notification shows. */
    private void parse(String link) {
        // Exactly one task must be held, so a test that started two link tasks or none fails here.
        assertEquals(1, background.size());
        Notification loading = notifications().getNotification(loadingId(link));
        assertEquals("com.m4m.newdownloader.Info", loading.getChannelId());
        assertEquals(app.getString(R.string.get_link_info), title(loading));
        // Running the held task on the test thread and then idling delivers its main-thread
        // results before the caller's checks.
        background.remove(0).run();
        idle();
    }

    private void waitForFile(File file, byte[] content) {
        waitFor(file.getName(), () -> {
            try {
                // The file must exist and match the bytes in full, so a partly written file keeps
                // the wait going.
                return file.exists() && Arrays.equals(content, Files.readAllBytes(file.toPath()));
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void startPostsForegroundNoticeWhoseCancelStopsListening() {
        ServiceController<MonitorClipBoard> service = run(action("action_start_service"));

        assertEquals(225, shadowOf(service.get()).getLastForegroundNotificationId());
        Notification notice = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("Cancel", notice.actions[0].title.toString());
        assertTrue(MonitorClipBoard.clipListenerAdded);

        // The pending intent behind the Cancel action is unwrapped into the intent it would
        // deliver, which is then sent to the same service as a second command.
        Intent cancel = shadowOf(notice.actions[0].actionIntent).getSavedIntent();
        assertEquals(MonitorClipBoard.class.getName(), cancel.getComponent().getClassName());
        service.withIntent(cancel).startCommand(0, 2);
        assertTrue(shadowOf(service.get()).isForegroundStopped());
        assertFalse(MonitorClipBoard.clipListenerAdded);

        // a link copied now is no longer heard
        copy("https://l.likee.com/v/AbC12");
        // No held task and no notification show that the clipboard change started no link work.
        assertTrue(background.isEmpty());
        assertEquals(0, notifications().size());
    }

    @Test
    public void copiedLinkIsParsedAndItsVideoDownloadedThroughTheService() throws IOException {
        server = new TestServer();
        // PAGE points at /v/clip_4.mp4, yet bytes are served only at /v/clip.mp4 and the saved
        // file must equal them, so the download is expected to come from clip.mp4.
        server.sharePage(PAGE, "/v/clip_4.mp4");
        byte[] video = TestServer.video(150_000);
        server.file("/v/clip.mp4", video);
        run(action("action_start_service"));

        String link = server.url(PAGE);
        copy(link);
        parse(link);

        // After a successful parse the loading notification is removed, and a download command is
        // sent to the service instead.
        assertNull(notifications().getNotification(loadingId(link)));
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(ACTION + "action_Start_Download_Service", download.getAction());
        // The recorded start intent is replayed into a new service instance, because Robolectric
        // only records startService calls and does not run them.
        run(download);
        waitForFile(new File(StorageDirs.getSaveDir(app), "42_AbC12_F.mp4"), video);
        waitFor("the completion notification", () -> {
            for (Notification n : notifications().getAllNotifications()) {
                if (title(n).equals(app.getString(R.string.DownloadComplete) + " 42_AbC12_F.mp4")) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void linkCopiedBeforeCancelStillDownloadsThroughTheSystem() throws IOException {
        server = new TestServer();
        server.sharePage(PAGE, "/v/clip_4.mp4");
        ServiceController<MonitorClipBoard> service = run(action("action_start_service"));

        String link = server.url(PAGE);
        copy(link);
        // With the service stopped before the held task runs, the result goes to the system
        // DownloadManager: no service start is recorded, and the request's destination ends in
        // _M.mp4 instead of _F.
        service.withIntent(action("action_stop_service")).startCommand(0, 2);
        parse(link);

        assertNull(shadowOf(app).getNextStartedService());
        DownloadManager system = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor cursor = system.query(new DownloadManager.Query());
        assertTrue(cursor.moveToFirst());
        // The shadow maps the queried download id back to its request so that the source and
        // destination can be checked.
        DownloadManager.Request request = shadowOf(system).getRequest(cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID)));
        assertEquals(Uri.parse(server.url("/v/clip.mp4")), shadowOf(request).getUri());
        assertEquals(Uri.fromFile(new File(StorageDirs.getSaveDir(app), "42_AbC12_M.mp4")), shadowOf(request).getDestination());
    }

    @Test
    public void copiedLinkToAGonePagePostsAFailureThatReopensTheLink() throws IOException {
        server = new TestServer();
        run(action("action_start_service"));

        // Unlike PAGE, this path is never registered on the server.
        String link = server.url("/l.likee.com/v/Gone1");
        copy(link);
        parse(link);

        Notification failed = notifications().getNotification(loadingId(link));
        assertEquals(app.getString(R.string.get_link_info_failed), title(failed));
        // The failure notification reuses the loading id. Tapping it opens MainActivity with the
        // action "newlink" and the copied link in an extra of the same name.
        Intent tap = shadowOf(failed.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("newlink", tap.getAction());
        assertEquals(link, tap.getStringExtra("newlink"));
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void textsThatAreNoUsableLinkStartNothing() {
        ServiceController<MonitorClipBoard> service = run(action("action_start_service"));
        int shown = notifications().size();

        copy("shopping list");
        // Neither the clipboard nor an explicit get-link command with plain text may leave a held
        // task or a new notification.
        service.withIntent(getLink("shopping list")).startCommand(0, 2);
        assertTrue(background.isEmpty());
        assertEquals(shown, notifications().size());

        // a text taken for a link whose cleaned form the parser finds unsupported
        service.withIntent(getLink("likee //video")).startCommand(0, 3);
        parse("likee //video");
        // A text with a double slash still starts a task, but its result posts nothing, leaves no
        // loading notification and starts no download.
        assertNull(notifications().getNotification(loadingId("likee //video")));
        assertEquals(shown, notifications().size());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void startDownloadAndRetryDownloadTheFileUnderTheirNames() throws IOException {
        server = new TestServer();
        byte[] video = TestServer.video(120_000);
        server.file("/v/clip.mp4", video);
        String url = server.url("/v/clip.mp4");

        // Each command runs in its own service instance; the start command names the file
        // mine.mp4, while the retry gives no name.
        run(action("action_Start_Download_Service").putExtra("extra_tag_link", url).putExtra("extra_tag_FileName", "mine.mp4"));
        run(action("action_ReTry_Download_Service").putExtra("extra_tag_link", url));

        waitForFile(new File(StorageDirs.getSaveDir(app), "mine_F.mp4"), video);
        // With no file name given, the saved name is the url's md5HashString followed by _F.mp4.
        waitForFile(new File(StorageDirs.getSaveDir(app), VideoUtilsKt.md5HashString(url) + "_F.mp4"), video);
    }
}
