/*
 * Resolves share links into a video URL, a file name and an image URL against a local test server,
 * using the synchronous VideoLinkParser through parse and AsyncVideoLinkParser directly.
 * servePages registers a redirect and four pages before each test, one for each fallback the
 * parser walks: page data reached through a redirect, an mp4 URL in a script, a video tag, and a
 * page with nothing to find. Recorder logs each callback so that both their order and their thread
 * can be asserted.
 */
package almevio.no.watermark.video.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import app.video.parse.VideoUtilsKt;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;

import video.download.parse.AsyncVideoLinkParser;
import video.download.parse.ParseCallback;
import video.download.parse.ParseResult;
import video.download.parse.VideoLinkParser;

/** Link resolution: each strategy of VideoLinkParser and AsyncVideoLinkParser against a local server. */
public class LinkResolutionTest extends AppTestBase {

    /** Records the callbacks in order, with the result of the last one and whether all came on the main thread. */
    private static final class Recorder implements ParseCallback {
        /**
         * Only the last callback's result is kept, while events keeps every callback in order.
         */
        final List<String> events = new CopyOnWriteArrayList<>();
        volatile ParseResult result;
        volatile boolean onMain = true;

        private void note(String event, ParseResult r) {
            // The &= keeps onMain false once any callback has run off the main looper.
            onMain &= Looper.myLooper() == Looper.getMainLooper();
            result = r;
            events.add(event);
        }

        public void onStart(ParseResult r) { note("start", r); }
        public void onSuccess(ParseResult r) { note("success", r); }
        public void onError(ParseResult r) { note("error", r); }
        public void onUnsupported(ParseResult r) { note("unsupported", r); }
    }

    @Before
    public void servePages() throws Exception {
        server = new TestServer();
        // redirect to a page holding window.data; its video_url has a doubled slash and waterMark=1
        server.redirect("/l.likee.com/v/AbC12", server.url("/watch?postId=7001"));
        server.sharePage("/watch", "/v//clip_4.mp4?waterMark=1");
        // no window.data, a "_4.mp4" URL in a script, an og:image and a person name
        String mp4Page = "<html><head><meta property=\"og:image\" content=\"" + server.url("/img/cover_1.jpg")
                + "\"></head><body><script>var clip = {\"alternateName\":\"jane-doe\",\"src\":\""
                + server.url("/media/clip_4.mp4?sig=1") + "\"};</script></body></html>";
        server.page("/l.likee.com/v/Mp4Pg", mp4Page);
        // the same page under the share host written in capitals
        server.page("/L.Likee.com/v/Mp4Pg", mp4Page);
        // only a video tag
        server.page("/l.likee.com/v/TagPg", "<html><body><video src=\"" + server.url("/media/tag.mp4?waterMark=1") + "\"></video></body></html>");
        // nothing to find
        server.page("/l.likee.com/v/NoVid", "<html><body><p>gone private</p></body></html>");
    }

    private static Recorder parse(String link) {
        Recorder recorder = new Recorder();
        // The synchronous parser has made its callbacks by the time parse returns, and it sends no
        // start event, unlike the async one.
        new VideoLinkParser().parse(link, recorder);
        return recorder;
    }

    @Test
    public void redirectIsFollowedToTheWindowDataPage() {
        Recorder r = parse(server.url("/l.likee.com/v/AbC12"));

        assertEquals(Arrays.asList("success"), r.events);
        // "_4" dropped, the doubled slash made single, waterMark switched off
        assertEquals(server.url("/v/clip.mp4?waterMark=0"), r.result.videoUrl);
        // The name ends with the link's last path segment, AbC12.
        assertEquals("42_AbC12.mp4", r.result.fileName);
        assertEquals(server.url("/thumb.png"), r.result.imageUrl);
    }

    @Test
    public void pagesWithoutWindowDataFallToTheMp4UrlThenToTheVideoTag() {
        Recorder mp4 = parse(server.url("/l.likee.com/v/Mp4Pg"));
        assertEquals(Arrays.asList("success"), mp4.events);
        // Besides the _4, the query ?sig=1 is dropped from the script URL.
        assertEquals(server.url("/media/clip.mp4"), mp4.result.videoUrl);
        // The alternateName jane-doe becomes jane_doe, followed by the link's last segment.
        assertEquals("jane_doe_Mp4Pg.mp4", mp4.result.fileName);
        // The share host is matched regardless of case.
        Recorder capitals = parse(server.url("/L.Likee.com/v/Mp4Pg"));
        assertEquals(server.url("/media/clip.mp4"), capitals.result.videoUrl);
        assertEquals("jane_doe_Mp4Pg.mp4", capitals.result.fileName);

        Recorder tag = parse(server.url("/l.likee.com/v/TagPg"));
        assertEquals(Arrays.asList("success"), tag.events);
        // The tag URL keeps its query, with waterMark turned to 0.
        assertEquals(server.url("/media/tag.mp4?waterMark=0"), tag.result.videoUrl);
        // With no name on the page, the file name is the MD5 string of the final video URL plus
        // .mp4.
        assertEquals(VideoUtilsKt.md5HashString(tag.result.videoUrl) + ".mp4", tag.result.fileName);
        // This page has no og:image, so no image URL is set.
        assertNull(tag.result.imageUrl);
    }

    @Test
    public void failingLinkGivesOnErrorAndTextThatIsNoLinkGivesOnUnsupported() {
        Recorder failed = parse(server.url("/l.likee.com/v/NoVid"));
        assertEquals(Arrays.asList("error"), failed.events);
        assertNull(failed.result.videoUrl);
        assertEquals("null ID", failed.result.errorMessage);

        Recorder text = parse("just some words");
        assertEquals(Arrays.asList("unsupported"), text.events);
    }

    @Test
    public void asyncParserStartsThenDeliversItsResultOnTheMainThread() {
        Recorder found = new Recorder();
        new AsyncVideoLinkParser(app).parse(server.url("/l.likee.com/v/Mp4Pg"), found);
        // The async parser returns at once, so the test waits for both callbacks, the start and
        // then the final one.
        waitFor("async success", () -> found.events.size() == 2);
        assertEquals(Arrays.asList("start", "success"), found.events);
        assertTrue(found.onMain);
        assertEquals(server.url("/media/clip.mp4"), found.result.videoUrl);
        assertEquals("jane_doe_Mp4Pg.mp4", found.result.fileName);
        // the og:image with "_1" turned to "_4"
        assertEquals(server.url("/img/cover_4.jpg"), found.result.imageUrl);

        Recorder failed = new Recorder();
        new AsyncVideoLinkParser(app).parse(server.url("/l.likee.com/v/NoVid"), failed);
        waitFor("async error", () -> failed.events.size() == 2);
        assertEquals(Arrays.asList("start", "error"), failed.events);
        assertTrue(failed.onMain);
        // The error path also begins with start and reports on the main thread.
        assertEquals("null ID", failed.result.errorMessage);
    }
}
