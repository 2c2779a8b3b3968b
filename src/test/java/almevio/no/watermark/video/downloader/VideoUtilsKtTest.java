/*
 * Calls VideoUtilsKt's static helpers directly from Java: video id and person-name extraction, URL
 * rewriting, hashing, file names, Kotlin runtime helpers and the recursive video-file collector.
 * Each assertion pairs a sample input with its expected output, so the cases below also serve as
 * worked examples of each helper's rules.
 */
package almevio.no.watermark.video.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.video.parse.VideoUtilsKt;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.Test;

/** VideoUtilsKt's helpers for names, URLs, hashes, files and the Kotlin runtime calls. */
public class VideoUtilsKtTest extends AppTestBase {

    @Test
    public void videoIdsPersonNamesAndUrls() {
        // An id shorter than ten characters is taken from the path segment after /v/, without the
        // trailing slash.
        assertEquals("AbC12", VideoUtilsKt.extractVideoId("https://l.likee.video/v/AbC12/"));
        // an id of ten characters or more falls back to the link's hash
        String longLink = "https://l.likee.video/v/ABCDEFGHIJKL";
        // "ABCDEFGHIJKL" has twelve characters, so the id becomes the decimal text of md5HashCode
        // of the whole link.
        assertEquals(String.valueOf(VideoUtilsKt.md5HashCode(longLink)), VideoUtilsKt.extractVideoId(longLink));
        // The expected value is String.hashCode of a 32-character lowercase hex string. So
        // md5HashCode yields the hash code of the hex text, not of the raw digest bytes.
        assertEquals("900150983cd24fb0d6963f7d28e17f72".hashCode(), VideoUtilsKt.md5HashCode("abc"));

        // A lone alternateName is used, with its dash turned into an underscore.
        assertEquals("john_doe", VideoUtilsKt.extractPersonName("{\"alternateName\":\"john-doe\",\"x\":1}"));
        // When the alternateName is all digits, the Person name is used instead, with its space
        // kept.
        assertEquals("Jane Roe", VideoUtilsKt.extractPersonName("{\"@type\":\"Person\",\"name\":\"Jane Roe\",\"alternateName\":\"12345\",}"));
        // When no name is found, the result is "k_".
        assertEquals("k_", VideoUtilsKt.extractPersonName("<html>no names</html>"));

        // https becomes http, the "_4" before ".mp4" is removed and the query is dropped.
        assertEquals("http://cdn.example/v/clip.mp4", VideoUtilsKt.normalizeUrl("https://cdn.example/v/clip_4.mp4?sig=1&t=2"));
        // fullUrl keeps the path and query and drops the scheme, host and port.
        assertEquals("/v/AbC12?lang=en", VideoUtilsKt.fullUrl(okhttp3.HttpUrl.get("http://127.0.0.1:8080/v/AbC12?lang=en")));
        // The name is cut at the first dot, so a double extension leaves just "clip".
        assertEquals("clip", VideoUtilsKt.fileNameWithoutExtension(new File("/sdcard/clip.final.mp4")));
    }

    @Test
    public void runtimeHelpersAndCloseFinally() {
        // The message states the valid range 2..36.
        assertEquals("radix 37 was not in valid range 2..36",
                assertThrows(IllegalArgumentException.class, () -> VideoUtilsKt.checkRadix(37)).getMessage());
        // A reference to the primitive int class maps to the boxed Integer class.
        assertSame(Integer.class, VideoUtilsKt.javaObjectType(new kotlin.jvm.internal.ClassReference(int.class)));

        IOException closeFailure = new IOException("disk gone");
        Closeable failing = () -> {
            throw closeFailure;
        };
        // no pending cause: the checked close failure comes through; with one, it is attached to the cause
        assertSame(closeFailure, assertThrows(Throwable.class, () -> VideoUtilsKt.closeFinally(failing, null)));
        IllegalStateException cause = new IllegalStateException("read failed");
        // With a cause, the close failure is added to it as suppressed and nothing is thrown.
        VideoUtilsKt.closeFinally(failing, cause);
        assertEquals(Arrays.asList(closeFailure), Arrays.asList(cause.getSuppressed()));
    }

    @Test
    public void videoFilesOver100KbFromAllFoldersNewestFirst() throws Exception {
        File root = new File(app.getFilesDir(), "videos");
        File nested = new File(root, "nested/deeper");
        File other = new File(app.getFilesDir(), "other");
        assertTrue(nested.mkdirs() && other.mkdirs());
        // 102_401 bytes is one over 102_400 and is kept, while small.mp4 at exactly 102_400 is
        // left out.
        File old = write(new File(root, "old.mp4"), 102_401, 1_000_000L);
        write(new File(root, "small.mp4"), 102_400, 3_000_000L);
        File newest = write(new File(nested, "newest.mp4"), 200_000, 4_000_000L);
        File middle = write(new File(other, "middle.mp4"), 150_000, 2_000_000L);

        // old.mp4 is reached both through root and as a direct entry, yet appears only once, and
        // files in nested folders are found. The order is newest modification time first:
        // 4_000_000, then 2_000_000, then 1_000_000.
        assertEquals(Arrays.asList(newest.getAbsolutePath(), middle.getAbsolutePath(), old.getAbsolutePath()),
                VideoUtilsKt.collectVideoFiles(Arrays.asList(root, other, old)).stream().map(holder -> holder.link).collect(Collectors.toList()));
    }

    private static File write(File file, int size, long modified) throws IOException {
        // Writes zero bytes, so only the size and time set here matter.
        Files.write(file.toPath(), new byte[size]);
        assertTrue(file.setLastModified(modified));
        return file;
    }
}
