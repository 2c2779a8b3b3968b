/*
 * Calls DownloadHelper's general helpers directly, with no server. It covers precondition checks
 * and their messages, lenient formatting, hashing, word splitting, stream copying and a memoizing
 * wrapper, and it checks how isViewIntentHandledByApp reads which package resolves a web view
 * intent.
 */
package almevio.no.watermark.video.downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a.d.b.b.h.f.v2;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import app.util.DownloadHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

/** DownloadHelper's shared helpers. */
public class DownloadHelperTest extends AppTestBase {

    @Test
    public void preconditionsReportTheirIndexesThroughLenientFormat() {
        assertEquals("url is null", assertThrows(NullPointerException.class,
                () -> DownloadHelper.checkNotNull(null, "%s is null", "url")).getMessage());
        // Start 2 with end 1 in size 5 fails on order, and the message names the end first, then
        // the start.
        assertEquals("end index (1) must not be less than start index (2)",
                assertThrows(IndexOutOfBoundsException.class, () -> DownloadHelper.checkPositionIndexes(2, 1, 5)).getMessage());
        assertEquals("index (5) must be less than size (5)",
                assertThrows(IndexOutOfBoundsException.class, () -> DownloadHelper.checkElementIndex(5, 5)).getMessage());
        // checkIndex accepts 5 with size 5 and returns it, although checkElementIndex rejected the
        // same pair.
        assertEquals(5, DownloadHelper.checkIndex(5, 5));
        // Two placeholders take 1 and 2; the leftover 3 and null are appended in brackets, with
        // null printed as text.
        assertEquals("1 + 2 [3, null]", DownloadHelper.lenientFormat("%s + %s", 1, 2, 3, null));
    }

    @Test
    public void hashesWordsStreamsAndAMemoizedSupplier() throws Exception {
        // MurmurHash3 x86_32 with seed 0 over UTF-8
        assertEquals(0x248bfa47, DownloadHelper.hashMurmur3("hello"));
        assertEquals(0x3393660f, DownloadHelper.hashMurmur3("été"));
        // The null element adds nothing: the result equals the sum of the two strings' hashCodes.
        assertEquals("a".hashCode() + "b".hashCode(), DownloadHelper.hashSet(new HashSet<>(Arrays.asList("a", "b", null))));
        // Each CJK character becomes its own word, an apostrophe stays inside its word, and
        // spaces, commas, the hyphen and "!" act as separators.
        assertArrayEquals(new String[] {"Watch", "世", "界", "don't", "2x"}, DownloadHelper.splitWords("Watch 世界, don't-2x!", true));

        byte[] video = TestServer.video(3000);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The returned count is the number of bytes copied, here all 3000.
        assertEquals(3000L, DownloadHelper.copyStream(new ByteArrayInputStream(video), out, true));
        assertArrayEquals(video, out.toByteArray());

        AtomicInteger calls = new AtomicInteger();
        v2<String> memo = DownloadHelper.wrapSerializable(() -> "value " + calls.incrementAndGet());
        assertEquals("value 1", memo.a());
        // The second call returns the cached value, and the supplier ran only once.
        assertEquals("value 1", memo.a());
        assertEquals(1, calls.get());
    }

    @Test
    public void viewIntentCountsAsHandledOnlyWhenTheAppIsTheDefaultBrowser() {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.android.chrome";
        browser.activityInfo.name = "Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(view, browser);
        // While only another package resolves the view intent, the app does not count as its
        // handler.
        assertFalse(DownloadHelper.isViewIntentHandledByApp(app));

        // The same registered ResolveInfo is edited in place to name this app's package.
        browser.activityInfo.packageName = app.getPackageName();
        assertTrue(DownloadHelper.isViewIntentHandledByApp(app));
    }
}
