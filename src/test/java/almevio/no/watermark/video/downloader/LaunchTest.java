/*
 * Starts MainActivity under Robolectric and checks what a launch sets up and where the link
 * field's text comes from. linkField finds the link fragment by its tag and reads its edit text,
 * so the prefill tests vary only the starting intent or the clipboard.
 */
package almevio.no.watermark.video.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import app.linkcopy.LinkCopyFragment;

import almevio.no.watermark.video.downloader.service.MonitorClipBoard;

import org.junit.Test;
import org.robolectric.Shadows;

/** Launch and link prefill. */
public class LaunchTest extends AppTestBase {
    private static final String LINK = "https://l.likee.com/v/AbC12";

    private static String linkField(MainActivity activity) {
        LinkCopyFragment fragment = (LinkCopyFragment) activity.getSupportFragmentManager().findFragmentByTag("showfrgInfo");
        return fragment.binding.linkEditText.getText().toString();
    }

    @Test
    public void launchShowsHomeWithLinkScreenAndStartsEngineAndClipboardService() {
        MainActivity activity = startMain(new Intent(Intent.ACTION_MAIN));

        LinkCopyFragment fragment = (LinkCopyFragment) activity.getSupportFragmentManager().findFragmentByTag("showfrgInfo");
        // The fragment must be attached with its view directly inside the activity's container,
        // and the notification switch starts on.
        assertTrue(fragment.isAdded());
        assertEquals(activity.binding.container, fragment.getView().getParent());
        assertTrue(fragment.binding.notificationSwitch.isChecked());
        // the banner stand-in sits in the ad space
        assertEquals(1, activity.binding.adsBottomLayout.getChildCount());

        // the app's background start builds the download engine and its notification channels
        waitFor("download engine", () -> MyApp.proxyServer != null);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Both download notification channels must exist once the engine is up.
        assertNotNull(notifications.getNotificationChannel("com.m4m.tutsplustalerts.download"));
        assertNotNull(notifications.getNotificationChannel("com.m4m.tutsplustalerts.downloadInit4"));

        // storage granted and the note switch on: the clipboard service is started
        Intent service = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(MonitorClipBoard.class.getName(), service.getComponent().getClassName());
        assertEquals("com.m4m.newdownloader.demo:action_start_service", service.getAction());
    }

    @Test
    public void sharedTextClipboardLinkAndNewlinkEachFillTheLinkField() {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "look " + LINK);
        // Shared text is kept whole, including the words before the link.
        assertEquals("look " + LINK, linkField(startMain(send)));

        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", LINK));
        // A link on the clipboard fills the field when no text was shared.
        assertEquals(LINK, linkField(startMain(new Intent(Intent.ACTION_MAIN))));

        // A newlink intent carries the link in an extra of the same name.
        Intent reopen = new Intent("newlink").putExtra("newlink", LINK + "9");
        assertEquals(LINK + "9", linkField(startMain(reopen)));
    }

    @Test
    public void clipboardTextThatIsNoLinkStaysOut() {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "shopping list"));
        // Clipboard text that holds no link leaves the field untouched.
        assertEquals("", linkField(startMain(new Intent(Intent.ACTION_MAIN))));
    }
}
