/*
 * Builds DownloadInfo2 wire bytes by hand with protobuf's CodedOutputStream and checks that
 * DownloadInfo2.parseFrom reads back every scalar field and the repeated link messages.
 * downloadInfo writes the outer fields and encodes each link as its own nested message under field
 * 13. It also slips in extra fields that the parser must skip. links flattens the parsed list so
 * one assertion can compare it. The second test joins two encodings to check how protobuf merges
 * them, and cuts one encoding short to check that parsing fails.
 */
package almevio.no.watermark.video.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.Test;

import proto.model.DownloadInfo2;

/** DownloadInfo2.parseFrom on bytes that protobuf-java wrote, with its repeated LinkRequest. */
public class ProtobufMessageTest extends AppTestBase {

    /** A DownloadInfo2 on the wire: fields 1 to 12, then one field 13 per link, with unknown fields between. */
    static byte[] downloadInfo(String title, String... links) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeString(1, title);
        out.writeString(2, "https://cdn.example/v/AbC12.mp4");
        out.writeInt64(3, 1_600_000_000_123L);
        out.writeString(4, "https://cdn.example/t.jpg");
        out.writeInt64(5, 1_600_000_999_000L);
        // Five billion is above Integer.MAX_VALUE, so field 6 only comes back intact if it is read
        // as a full 64-bit varint.
        out.writeInt64(6, 5_000_000_000L);
        // These go out as fields 7 to 11 in order. The last one holds multi-byte UTF-8 characters,
        // so the parser must decode by bytes, not by chars.
        String[] texts = {"mp4", "720p", "00:15", "/sdcard/Download/clip.mp4", "café ✓"};
        for (int i = 0; i < texts.length; i++) {
            out.writeString(7 + i, texts[i]);
        }
        out.writeInt32(12, 73);
        for (String link : links) {
            // Each link is encoded into its own buffer first, because a length-delimited field
            // needs the byte length of the nested message before its content.
            ByteArrayOutputStream linkBytes = new ByteArrayOutputStream();
            CodedOutputStream linkOut = CodedOutputStream.newInstance(linkBytes);
            linkOut.writeString(1, link);
            // Field 7 inside the link is never asserted, so parsing must step over it and still
            // keep field 1.
            linkOut.writeFixed64(7, 99L);
            linkOut.flush();
            out.writeByteArray(13, linkBytes.toByteArray());
            // Field 20 has tag 20 << 3 | 5 = 165, a two-byte varint, followed by four fixed bytes.
            // So six bytes the parser has to skip follow every link, and they are the last bytes
            // written whenever links are given.
            out.writeFixed32(20, 7);
        }
        out.flush();
        return bytes.toByteArray();
    }

    /**
     * Joins the parsed link strings with single spaces, so one assertion checks both their order
     * and their count.
     */
    static String links(DownloadInfo2 info) {
        return info.links_.stream().map(link -> link.link_).collect(Collectors.joining(" "));
    }

    @Test
    public void parseFromGivesBackEveryFieldAndBothLinksInWireOrder() throws Exception {
        DownloadInfo2 info = DownloadInfo2.parseFrom(downloadInfo("My clip", "https://a.example/1", "https://b.example/2"));

        assertEquals("My clip", info.title_);
        assertEquals("https://cdn.example/v/AbC12.mp4", info.url_);
        assertEquals(1_600_000_000_123L, info.firstSeenMillis_);
        assertEquals("https://cdn.example/t.jpg", info.thumbnail_);
        assertEquals(1_600_000_999_000L, info.lastSeenMillis_);
        assertEquals(5_000_000_000L, info.fileSize_);
        assertEquals(Arrays.asList("mp4", "720p", "00:15", "/sdcard/Download/clip.mp4", "café ✓"),
                Arrays.asList(info.format_, info.quality_, info.duration_, info.path_, info.description_));
        assertEquals(73, info.progress_);
        assertEquals("https://a.example/1 https://b.example/2", links(info));

        // the parsed message is frozen, and the shared default instance stays empty
        assertThrows(UnsupportedOperationException.class, () -> info.links_.add(info.links_.get(0)));
        assertEquals("", DownloadInfo2.DEFAULT_INSTANCE.title_);
    }

    @Test
    public void concatenatedMessagesMergeAndTruncatedBytesAreRefused() throws Exception {
        byte[] first = downloadInfo("first", "https://a.example/1");
        byte[] second = downloadInfo("second", "https://b.example/2", "https://c.example/3");
        // Copies the first encoding, then appends the second after it, giving one buffer that
        // holds both messages back to back.
        byte[] both = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, both, first.length, second.length);

        // protobuf merge rules: the last scalar wins, repeated links add up
        DownloadInfo2 merged = DownloadInfo2.parseFrom(both);
        assertEquals("second", merged.title_);
        assertEquals("https://a.example/1 https://b.example/2 https://c.example/3", links(merged));

        // The second encoding ends with the six bytes of field 20. Dropping 3 leaves the fixed32
        // with 1 of its 4 bytes, so the parser reaches the end in the middle of a field and
        // throws.
        assertThrows(InvalidProtocolBufferException.class,
                () -> DownloadInfo2.parseFrom(Arrays.copyOf(second, second.length - 3)));
    }
}
