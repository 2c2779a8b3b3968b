/*
 * Robolectric tests for the screens around saved videos: the downloads list, the list player, the
 * intro slides and the bottom navigation. video creates files of a chosen size and age in the
 * app's save folder. find and itemNames walk view trees to read what a list shows, and
 * openDownloads starts the downloads screen and waits for its background folder scan.
 * RecordingScanner replaces the media scanner shadow in the player test so the test can fire the
 * scan callback itself.
 */
package almevio.no.watermark.video.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import almevio.no.watermark.video.downloader.ui.ActDownloaded;
import almevio.no.watermark.video.downloader.ui.IntroActivityClass;
import almevio.no.watermark.video.downloader.ui.test.ActListPlayer;

import app.history.HowToAdapter;
import app.history.HowToStep;

import video.download.storage.StorageDirs;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

/** Downloads list, player, intro and bottom navigation. */
public class ScreensTest extends AppTestBase {

    /** Robolectric's scanner records the path but never calls back; this one also keeps the callback. */
    @Implements(MediaScannerConnection.class)
    public static class RecordingScanner extends ShadowMediaScannerConnection {
        /**
         * This field is static, so it outlives one activity and one test. The player test sets it
         * to null first so that a listener from an earlier run cannot be called.
         */
        static MediaScannerConnection.OnScanCompletedListener callback;

        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes, MediaScannerConnection.OnScanCompletedListener listener) {
            // Passing the call on to the stock shadow keeps its recorded paths, which the test
            // reads through getSavedPaths.
            ShadowMediaScannerConnection.scanFile(context, paths, mimeTypes, listener);
            callback = listener;
        }
    }

    /**
     * Makes a file of size bytes in the save folder with setLength, so no content is written, then
     * moves its modification time back by ageMillis. An age of 60_000 against 0 makes that file
     * the older one in a newest-first list.
     */
    private File video(String name, int size, long ageMillis) throws IOException {
        File file = new File(StorageDirs.getSaveDir(app), name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
        // setLastModified returns false when it fails. Asserting its result stops a test from
        // running on with the wrong file order.
        assertTrue(file.setLastModified(System.currentTimeMillis() - ageMillis));
        return file;
    }

    /** The views under root, depth first, that pass the test. */
    private static List<View> find(View root, java.util.function.Predicate<View> test) {
        // The root is tested before its children, so results come in pre-order: a parent before
        // anything inside it, and siblings in child index order.
        List<View> found = new ArrayList<>();
        if (test.test(root)) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), test));
            }
        }
        return found;
    }

    /**
     * Reads the text of every view with id txvProgWaitting under the list, in row order. These
     * tests take that text as the file name shown on each row.
     */
    private static List<String> itemNames(View list) {
        List<String> names = new ArrayList<>();
        for (View name : find(list, v -> v.getId() == R.id.txvProgWaitting)) {
            names.add(((TextView) name).getText().toString());
        }
        return names;
    }

    private static ActDownloaded openDownloads() {
        // setup drives the activity through create, start and resume, but the file list arrives
        // later from a scan. The wait for a non-empty list is what lets the following assertions
        // see the rows. In the empty case the list is filled with the guide steps instead, which
        // also ends the wait.
        ActDownloaded screen = Robolectric.buildActivity(ActDownloaded.class).setup().get();
        waitFor("the folder scan", () -> screen.binding.videoList.getChildCount() > 0);
        return screen;
    }

    @Test
    public void downloadsListBigVideosNewestFirstTapPlaysAndLongPressDeletes() throws IOException {
        // Both big files are 150_000 bytes and differ only in age, so the expected order shows
        // newest first.
        File older = video("older.mp4", 150_000, 60_000);
        File newer = video("newer.mp4", 150_000, 0);
        // This file is exactly 100 * 1024 = 102_400 bytes, the boundary size that VideoUtilsKtTest
        // also shows being left out, so the list must skip it.
        video("small.mp4", 100 * 1024, 0);

        ActDownloaded screen = openDownloads();
        assertEquals(List.of("newer.mp4", "older.mp4"), itemNames(screen.binding.videoList));
        assertFalse(screen.binding.noDataText.isShown());
        // The first row's first child is the view that takes both the click and the long click.
        View newerItem = ((ViewGroup) screen.binding.videoList.getChildAt(0)).getChildAt(0);

        newerItem.performClick();
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActListPlayer.class.getName(), play.getComponent().getClassName());
        assertEquals(newer.getAbsolutePath(), play.getStringExtra("path"));

        // A long press opens a confirmation dialog, and only its positive button deletes.
        newerItem.performLongClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idle runs the work that the delete posts to the main looper, so the file, the list and
        // the toast are checked after that work has run.
        idle();
        assertFalse(newer.exists());
        assertTrue(older.exists());
        assertEquals(List.of("older.mp4"), itemNames(screen.binding.videoList));
        assertEquals(app.getString(R.string.File_Deleted), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadsWithoutVideosShowEmptyTextsAndTheFourGuideSteps() throws IOException {
        // 50_000 bytes is under the size limit, so the folder counts as empty even though it holds
        // a file.
        video("small.mp4", 50_000, 0);
        ActDownloaded screen = openDownloads();

        assertTrue(screen.binding.noDataText.isShown());
        assertTrue(screen.binding.emptyImage.isShown());
        ViewGroup steps = screen.binding.videoList;
        // These are the same four pictures, in the same order, that the intro slide test expects.
        int[] pictures = {R.drawable.picture11, R.drawable.picture22, R.drawable.picture33, R.drawable.picture44};
        assertEquals(4, steps.getChildCount());
        for (int i = 0; i < 4; i++) {
            View step = steps.getChildAt(i);
            assertEquals("Step " + (i + 1), ((TextView) step.findViewById(R.id.txvStepTitle)).getText().toString());
            ImageView picture = step.findViewById(R.id.txvStepImage);
            assertEquals(pictures[i], shadowOf(picture.getDrawable()).getCreatedFromResId());
        }
        assertTrue(showsText(steps, app.getString(R.string.Click_on_copy_link_button)));

        // a row bound to a step without a picture, then rebound to one with a picture, shows it
        HowToStep plain = new HowToStep();
        HowToStep pictured = new HowToStep();
        pictured.imageRes = R.drawable.picture11;
        HowToAdapter adapter = new HowToAdapter(screen, List.of(plain, pictured));
        HowToAdapter.StepViewHolder row = adapter.onCreateViewHolder(steps, 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals(View.GONE, row.image.getVisibility());
        adapter.onBindViewHolder(row, 1);
        // Binding must set the image visibility in both directions. Without that, a row hidden for
        // the first step would stay hidden for the second.
        assertEquals(View.VISIBLE, row.image.getVisibility());
    }

    @Test
    public void downloadsListNothingWithoutStoragePermission() throws IOException {
        video("big.mp4", 150_000, 0);
        // Both storage permissions are denied before the screen starts, so the screen must ask for
        // them instead of listing files.
        shadowOf(app).denyPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        ActDownloaded denied = Robolectric.buildActivity(ActDownloaded.class).setup().get();
        // The first permission in the latest request is the read permission.
        assertEquals(android.Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(denied).getLastRequestedPermission().requestedPermissions[0]);

        // scans run one after another, so once a granted screen lists the video any scan of the first has ended
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals(List.of("big.mp4"), itemNames(openDownloads().binding.videoList));
        // The denied screen neither lists the video nor shows its empty text.
        assertEquals(0, denied.binding.videoList.getChildCount());
        assertFalse(denied.binding.noDataText.isShown());
    }

    @Test
    @Config(shadows = RecordingScanner.class)
    public void playerListsSavedVideosPlaysThePathAndSharesItAfterTheScan() throws IOException {
        // Reset first, because the static field can still hold a listener from an earlier test in
        // the same JVM.
        RecordingScanner.callback = null;
        // before anything has played, the share button has no video to scan
        Robolectric.buildActivity(ActListPlayer.class).setup().get().binding.fab.performClick();
        // No path was saved, so share did nothing while no video had played.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());

        File first = video("first.mp4", 150_000, 60_000);
        File second = video("second.mp4", 150_000, 0);

        // The path extra chooses which video plays first, even though first.mp4 is the older file
        // and comes second in the list.
        Intent intent = new Intent(app, ActListPlayer.class).putExtra("path", first.getAbsolutePath());
        ActListPlayer player = Robolectric.buildActivity(ActListPlayer.class, intent).setup().get();
        idle();
        assertEquals(List.of("second.mp4", "first.mp4"), itemNames(player.binding.recyclerView));
        assertEquals(first.getAbsolutePath(), shadowOf(player.binding.videoView).getVideoURIString());
        // The list stays hidden at start, although it is already filled.
        assertEquals(View.INVISIBLE, player.binding.recyclerView.getVisibility());

        // a chosen item plays instead
        player.binding.recyclerView.getChildAt(0).performClick();
        // Tapping the first row, second.mp4, replaces the playing path.
        assertEquals(second.getAbsolutePath(), shadowOf(player.binding.videoView).getVideoURIString());

        assertTrue(showsText(player.findViewById(android.R.id.content), app.getString(R.string.share)));
        // Share hands the playing file's path to the media scanner. The share intent is built with
        // the URI that the scan callback supplies.
        player.binding.fab.performClick();
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(second.getAbsolutePath()));
        // the media scanner calls back with the path and the content URI it gave the file
        Uri scanned = Uri.parse("content://media/external/video/media/7");
        RecordingScanner.callback.onScanCompleted(second.getAbsolutePath(), scanned);

        Intent chooser = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/*", share.getType());
        // The stream is the URI passed to the callback, not a file path.
        assertEquals(scanned, share.getParcelableExtra(Intent.EXTRA_STREAM));
        // The text must carry a link made of details?id= followed by the app's package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + app.getPackageName()));
    }

    @Test
    public void introShowsFourSlidesAndDoneStoresFirstStart() {
        IntroActivityClass intro = Robolectric.buildActivity(IntroActivityClass.class).setup().get();
        View root = intro.getWindow().getDecorView();
        // The buttons are found by their shown label, so changing the label texts breaks this
        // lookup.
        Button next = (Button) find(root, v -> v instanceof Button && "Next".equals(((Button) v).getText().toString())).get(0);
        Button done = (Button) find(root, v -> v instanceof Button && "Done".equals(((Button) v).getText().toString())).get(0);
        int[] pictures = {R.drawable.picture11, R.drawable.picture22, R.drawable.picture33, R.drawable.picture44};

        for (int i = 0; i < 4; i++) {
            // Idle lets the page change posted by the previous Next click finish before the slide
            // is read.
            idle();
            assertTrue(showsText(root, "Step " + (i + 1)));
            // The first shown ImageView in tree order is taken as the current slide's picture, so
            // only one slide's image may be shown at a time.
            ImageView picture = (ImageView) find(root, v -> v instanceof ImageView && v.isShown()).get(0);
            assertEquals(pictures[i], shadowOf(picture.getDrawable()).getCreatedFromResId());
            // Next is shown on slides 1 to 3 and hidden on slide 4, where Done is shown instead.
            assertEquals(i < 3, next.isShown());
            if (i < 3) {
                next.performClick();
            }
        }
        assertTrue(done.isShown());
        done.performClick();
        assertTrue(intro.isFinishing());
        // getPreferences reads the activity's own private preferences. The default of true means a
        // missing key fails the check.
        assertFalse(intro.getPreferences(Context.MODE_PRIVATE).getBoolean("firstStart", true));
    }

    @Test
    public void eachBottomItemOpensItsScreen() {
        MainActivity home = startMain(new Intent(Intent.ACTION_MAIN));
        // Clears activities started while opening home, so the loop reads only the ones started by
        // the taps.
        shadowOf(home).clearNextStartedActivities();
        // Items and expected screens are matched by index, and the home item must also start
        // MainActivity again.
        int[] items = {R.id.navDownloads, R.id.navIntro, R.id.navHome};
        Class<?>[] screens = {ActDownloaded.class, IntroActivityClass.class, MainActivity.class};
        for (int i = 0; i < items.length; i++) {
            home.binding.bottomNav.findViewById(items[i]).performClick();
            // Idle so that the navigation work posted by the tap runs before the started activity
            // is read.
            idle();
            Intent opened = shadowOf(home).getNextStartedActivity();
            assertNotNull(opened);
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
        }
    }
}
