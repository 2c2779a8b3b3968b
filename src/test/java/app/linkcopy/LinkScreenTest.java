/*
 * Robolectric tests for the link screen inside MainActivity: typing or pasting a link, the
 * download dialog it opens, the clipboard button and the notification switch. startLinkScreen must
 * run first. It starts the activity, waits for the app start on the AsyncTask queue, takes the
 * fragment and clears the services started so far. paste drives the link field and download
 * button, drainStartedServices collects service intents, and the download tests serve a page, a
 * video and a thumbnail from a TestServer.
 */
package app.linkcopy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;

import almevio.no.watermark.video.downloader.AppTestBase;
import almevio.no.watermark.video.downloader.MainActivity;
import almevio.no.watermark.video.downloader.MyApp;
import almevio.no.watermark.video.downloader.R;
import almevio.no.watermark.video.downloader.TestServer;
import almevio.no.watermark.video.downloader.service.MonitorClipBoard;
import almevio.no.watermark.video.downloader.ui.test.ActListPlayer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import video.download.storage.StorageDirs;

/** The link screen: paste button, download in the dialog, clipboard button and note switch. */
public class LinkScreenTest extends AppTestBase {
    /**
     * The action of the intent the dialog sends to ask for a download; the tests pick it out of
     * the started services by this string.
     */
    private static final String START_DOWNLOAD = "com.m4m.newdownloader.demo:action_Start_Download_Service";

    /**
     * Set by startLinkScreen and used by every helper below.
     */
    private MainActivity activity;
    private LinkCopyFragment fragment;

    private void startLinkScreen() {
        activity = startMain(new Intent(Intent.ACTION_MAIN));
        // MyApp.onCreate builds the engine on the AsyncTask queue; a task queued after it runs
        // once that start has ended (the engine is then built, or built on first use)
        AtomicBoolean started = new AtomicBoolean();
        AsyncTask.SERIAL_EXECUTOR.execute(() -> started.set(true));
        waitFor("app start", started::get);
        // The link fragment is looked up by its tag.
        fragment = (LinkCopyFragment) activity.getSupportFragmentManager().findFragmentByTag("showfrgInfo");
        // Services started during startup are removed, so later checks see only the ones started
        // by the test's actions.
        drainStartedServices();
    }

    /** Pastes the text into the link field, presses the paste button and returns the dialog it opened. */
    private DownloadDialogFragment paste(String text) {
        fragment.binding.linkEditText.setText(text);
        activity.findViewById(R.id.btnDownload).performClick();
        // Returns null when the button opened no dialog, which is how the rejection tests see that
        // nothing started.
        return (DownloadDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    private List<Intent> drainStartedServices() {
        List<Intent> started = new ArrayList<>();
        // getNextStartedService hands out each recorded intent once and returns null when none are
        // left, so this loop empties the record.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            started.add(intent);
        }
        return started;
    }

    private View content() {
        return activity.findViewById(android.R.id.content);
    }

    private static byte[] png() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // An 8 by 8 black image, enough for the dialog's thumbnail to decode.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    @Test
    public void pasteButtonRejectsShortInputAndTextThatIsNoLink() {
        startLinkScreen();
        assertEquals(activity.getString(R.string.download_link), ((Button) activity.findViewById(R.id.btnDownload)).getText());

        // The five characters "l.lik" are refused as too short with the correct-link text, and no
        // invalid-link text appears.
        assertNull(paste("l.lik"));
        assertTrue(showsText(content(), activity.getString(R.string.Please_Add_Currect_link)));
        assertFalse(showsText(content(), activity.getString(R.string.Invalid_link)));

        // Six characters pass the length check but are not a link, so the invalid-link text shows
        // and the field keeps the input.
        assertNull(paste("l.like"));
        assertTrue(showsText(content(), activity.getString(R.string.Invalid_link)));
        assertEquals("l.like", fragment.binding.linkEditText.getText().toString());
    }

    @Test
    public void pastedLinkDownloadsInTheDialogAndPlayOpensThePlayer() throws Exception {
        server = new TestServer();
        byte[] video = TestServer.video(300_000);
        // The file is served at /v/clip.mp4 while the page names /v/clip_4.mp4, so the download
        // only finds it if the "_4" is dropped, as normalizeUrl does.
        server.file("/v/clip.mp4", video);
        server.file("/thumb.png", png());
        server.sharePage("/l.likee.com/v/AbC12", "/v/clip_4.mp4");
        startLinkScreen();

        String link = server.url("/l.likee.com/v/AbC12");
        // Text around the link is dropped: the dialog gets just the URL, and the field is emptied.
        DownloadDialogFragment dialog = paste("look at " + link);
        assertEquals(link, dialog.getArguments().getString("link"));
        assertEquals("", fragment.binding.linkEditText.getText().toString());
        assertTrue(dialog.getDialog().isShowing());
        assertEquals(activity.getString(R.string.strPleaseWaiting), dialog.binding.progressText.getText().toString());
        assertEquals(View.INVISIBLE, dialog.binding.closeButton.getVisibility());

        List<String> texts = new ArrayList<>();
        // Records every text the progress view takes, since "100 %" may be replaced before a later
        // read could see it. The order of the recorded texts is checked below.
        dialog.binding.progressText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                texts.add(s.toString());
            }
        });

        // the dialog asks for the download service; the system would start it
        List<Intent> started = new ArrayList<>();
        waitFor("download service intent", () -> {
            started.addAll(drainStartedServices());
            return started.stream().anyMatch(intent -> START_DOWNLOAD.equals(intent.getAction()));
        });
        Intent download = started.stream().filter(intent -> START_DOWNLOAD.equals(intent.getAction())).findFirst().get();
        assertEquals(server.url("/v/clip.mp4"), download.getStringExtra("extra_tag_link"));
        // Robolectric records the start request but does not run the service. So the test creates
        // the service with that intent and delivers one start command with flags 0 and start id 1.
        Robolectric.buildService(MonitorClipBoard.class, download).create().startCommand(0, 1);

        waitFor("Play", () -> texts.contains("\n \n Play"));
        // The full-progress text must appear, and it must come before the Play text; the recorded
        // list is printed if this fails.
        assertTrue(texts.toString(), texts.indexOf("100 %") >= 0 && texts.indexOf("100 %") < texts.indexOf("\n \n Play"));
        assertEquals(View.VISIBLE, dialog.binding.playButton.getVisibility());
        assertEquals(View.VISIBLE, dialog.binding.closeButton.getVisibility());

        // The saved name joins like_id 42 from the page, the id AbC12 from the link, and "_F".
        File saved = new File(StorageDirs.getSaveDir(app), "42_AbC12_F.mp4");
        assertEquals(saved.getAbsolutePath(), dialog.request.file);
        // The whole served body must arrive unchanged, and the patterned bytes would show any
        // shift.
        assertArrayEquals(video, Files.readAllBytes(saved.toPath()));
        waitFor("thumbnail", () -> dialog.binding.imageOn.getDrawable() != null);
        assertEquals(R.id.imageOn, dialog.binding.imageOn.getId());

        // Once the download has finished, a tap on the progress text opens the player with the
        // saved file.
        dialog.binding.progressText.performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActListPlayer.class.getName(), player.getComponent().getClassName());
        assertEquals(saved.getAbsolutePath(), player.getStringExtra("path"));
    }

    @Test
    public void goneAndLivePagesEndInTheirErrorsWithoutDownload() throws Exception {
        server = new TestServer();
        server.page("/l.likee.com/v/Live1", "<html><body><script>window.data = {\"post_id\":\"7002\",\"like_id\":\"43\","
                + "\"video_url\":\"" + server.url("/live/index.m3u8") + "\",\"video_water_url\":\"\",\"image2\":\"\"};</script></body></html>");
        startLinkScreen();

        // Gone1 is not registered, so the server answers 404 and the dialog ends in an error.
        DownloadDialogFragment gone = paste(server.url("/l.likee.com/v/Gone1"));
        waitFor("error", () -> gone.binding.closeButton.getVisibility() == View.VISIBLE);
        assertTrue(gone.binding.progressText.getText().toString().startsWith("Error\n"));
        // The progress bar is hidden once the error shows.
        assertEquals(View.INVISIBLE, gone.binding.progressBar.getVisibility());
        gone.binding.closeButton.performClick();
        idle();
        assertFalse(gone.getDialog().isShowing());
        // Closing also removes the dialog fragment from the manager.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));

        // This page's video URL is an .m3u8 under /live/, so the dialog refuses it with its live
        // text, makes no request and starts no service.
        DownloadDialogFragment live = paste(server.url("/l.likee.com/v/Live1"));
        waitFor("refusal", () -> live.binding.closeButton.getVisibility() == View.VISIBLE);
        assertEquals("Error\nSorry Live Video Not Supported", live.binding.progressText.getText().toString());
        assertNull(live.request);
        assertTrue(drainStartedServices().isEmpty());
    }

    @Test
    public void clipboardButtonAnswersEmptyClipboardLinkLiveLinkAndOtherText() {
        startLinkScreen();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        Button clipboardButton = activity.findViewById(R.id.btnPasteLink);
        assertEquals(activity.getString(R.string.paste_clipboard), clipboardButton.getText());

        // With an empty clipboard, a toast tells the user to share the video from its app.
        clipboardButton.performClick();
        assertEquals(activity.getString(R.string.Open_tiktok_App_and_click_on_share_button), ShadowToast.getTextOfLatestToast());

        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://s.likee.video/live/123"));
        clipboardButton.performClick();
        // A live link is refused with a toast before any dialog opens.
        assertEquals("Live Video Downloads Not  supported yet", ShadowToast.getTextOfLatestToast());

        clipboard.setPrimaryClip(ClipData.newPlainText("text", "shopping list"));
        clipboardButton.performClick();
        assertTrue(showsText(content(), activity.getString(R.string.Please_Add_Currect_link)));
        // Other text shows the correct-link message on screen, not in a toast, so the toast count
        // stays at two and the field stays empty.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("", fragment.binding.linkEditText.getText().toString());

        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://l.likee.com/v/AbC12"));
        clipboardButton.performClick();
        // A valid link is copied into the field.
        assertEquals("https://l.likee.com/v/AbC12", fragment.binding.linkEditText.getText().toString());
    }

    @Test
    public void noteSwitchStoresItsChoiceStartsTheServiceWhenOnAndWaits100ms() {
        startLinkScreen();
        Switch noteSwitch = fragment.binding.notificationSwitch;
        // The switch starts in the on position.
        assertTrue(noteSwitch.isChecked());
        // frames (the switch's thumb animation) then run without moving the clock on
        ShadowChoreographer.setPaused(true);

        noteSwitch.performClick();
        // Turning the switch off stores the choice at once, disables the switch and starts no
        // service.
        assertFalse(MyApp.shouldShowNote());
        assertFalse(noteSwitch.isEnabled());
        assertTrue(drainStartedServices().isEmpty());
        // After 99 ms the switch is still disabled, and one more millisecond, 100 in all, enables
        // it again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(99));
        assertFalse(noteSwitch.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(noteSwitch.isEnabled());

        noteSwitch.performClick();
        // Turning the switch back on stores true and starts MonitorClipBoard with its start
        // action.
        assertTrue(MyApp.shouldShowNote());
        Intent service = shadowOf(app).getNextStartedService();
        assertNotNull(service);
        assertEquals(MonitorClipBoard.class.getName(), service.getComponent().getClassName());
        assertEquals("com.m4m.newdownloader.demo:action_start_service", service.getAction());
    }
}
