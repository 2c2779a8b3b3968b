/*
 * Covers the rate prompt on MainActivity, the rate and share buttons, and the flag the remote
 * config listener writes. restoreMain rebuilds the activity from saved state, the path the prompt
 * needs, and press clicks a button and checks that the dialog went away. The prompt tests steer
 * the outcome through the RateThisApp preferences and through the download count kept in a second
 * preference file.
 */
package almevio.no.watermark.video.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Rate prompt, rate and share buttons, remote config. */
public class HomePromptTest extends AppTestBase {

    private SharedPreferences rate() {
        return app.getSharedPreferences("RateThisApp", Context.MODE_PRIVATE);
    }

    /**
     * The prompt reads this count; the tests show that 1 keeps it hidden and 2 or more allows it.
     */
    private void countDownloads(int count) {
        app.getSharedPreferences("PREF_MAIN_acmedev", Context.MODE_PRIVATE).edit().putInt("PREF_DownCont", count).commit();
    }

    private String storePage() {
        return "http://play.google.com/store/apps/details?id=" + app.getPackageName();
    }

    /** Recreates MainActivity from the state a running one saved; gives the prompt it shows, or null. */
    private AlertDialog restoreMain() {
        // Remembered because getLatestDialog still returns a dialog left by an earlier call, and
        // only a new one counts.
        Dialog before = ShadowDialog.getLatestDialog();
        // A plain start shows no prompt, as the second test proves, so any new dialog comes from
        // the restored activity built below.
        ActivityController<MainActivity> running = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        Bundle saved = new Bundle();
        running.saveInstanceState(saved);
        Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup(saved);
        // Lets posted work run before the dialog is looked up.
        idle();
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest != before && latest != null && latest.isShowing() ? (AlertDialog) latest : null;
    }

    private static void press(AlertDialog prompt, int button, String text) {
        assertEquals(text, prompt.getButton(button).getText().toString());
        prompt.getButton(button).performClick();
        // Idling lets the click's work finish before the dialog and the preferences are checked.
        idle();
        assertFalse(prompt.isShowing());
    }

    @Test
    public void restoredHomeAfterDownloadsPromptsAndEachButtonStoresItsChoice() {
        countDownloads(2);
        // installed today: only the launch count (7) can bring the prompt
        rate().edit().putLong("rta_install_date", System.currentTimeMillis()).putInt("rta_launch_times", 6).commit();

        AlertDialog prompt = restoreMain();
        assertNotNull(prompt);
        assertEquals(app.getString(R.string.rta_dialog_title), shadowOf(prompt).getTitle().toString());
        press(prompt, DialogInterface.BUTTON_NEUTRAL, "Later");
        // Later resets the launch count to 0 and stamps the ask-later date with the current time,
        // so the next restore shows nothing.
        assertEquals(0, rate().getInt("rta_launch_times", -1));
        assertTrue(System.currentTimeMillis() - rate().getLong("rta_ask_later_date", 0) < 60_000);
        assertNull(restoreMain());

        rate().edit().putInt("rta_launch_times", 6).commit();
        prompt = restoreMain();
        assertNotNull(prompt);
        // No, thanks sets the opt-out flag, which hides the prompt even though the launch count is
        // high enough.
        press(prompt, DialogInterface.BUTTON_NEGATIVE, "No, thanks");
        assertTrue(rate().getBoolean("rta_opt_out", false));
        assertNull(restoreMain());

        rate().edit().putBoolean("rta_opt_out", false).commit();
        prompt = restoreMain();
        assertNotNull(prompt);
        // Earlier starts left intents queued, so they are cleared to make the store intent the
        // next one.
        shadowOf(app).clearNextStartedActivities();
        press(prompt, DialogInterface.BUTTON_POSITIVE, "Rate now");
        // Rate now opts out as well as opening the store page.
        assertTrue(rate().getBoolean("rta_opt_out", false));
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("details?id=" + app.getPackageName()));
    }

    @Test
    public void promptNeedsARestoreMoreThanOneDownloadAndTheCountOrTheDays() {
        rate().edit().putInt("rta_launch_times", 10).commit();
        countDownloads(5);
        // A plain start, even with 10 launches and 5 downloads, shows no dialog.
        startMain(new Intent(Intent.ACTION_MAIN));
        assertNull(ShadowDialog.getLatestDialog());
        countDownloads(1);
        assertNull(restoreMain());

        // below the launch count: shown only once both the install and the ask-later dates are 2 days old
        countDownloads(2);
        long threeDaysAgo = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3);
        // clear() also drops the launch count, so only the dates can decide; an ask-later date one
        // day old is too recent.
        rate().edit().clear().putLong("rta_install_date", threeDaysAgo).putLong("rta_ask_later_date", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)).commit();
        assertNull(restoreMain());
        rate().edit().clear().putLong("rta_install_date", threeDaysAgo).putLong("rta_ask_later_date", threeDaysAgo).commit();
        // With both dates three days old, the prompt shows.
        assertNotNull(restoreMain());
    }

    @Test
    public void rateButtonOpensTheStorePageAndShareButtonOffersItsLink() {
        MainActivity home = startMain(new Intent(Intent.ACTION_MAIN));
        // Intents started during launch are dropped so that the button's intent is the next one.
        shadowOf(home).clearNextStartedActivities();

        home.binding.rateButton.performClick();
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(storePage()), view.getData());

        home.binding.shareButton.performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent travels wrapped inside the chooser as EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(storePage(), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void launchStoresTheAdmobFlagFromTheRegisteredDefault() {
        SharedPreferences prefs = app.getSharedPreferences("PREF_MAIN_sample", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("PREF_isAdmobDown", true).commit();
        startMain(new Intent(Intent.ACTION_MAIN));
        // The flag is preset to true and must turn false; the listener runs asynchronously, hence
        // the wait.
        waitFor("the remote config listener", () -> !prefs.getBoolean("PREF_isAdmobDown", true));
    }
}
