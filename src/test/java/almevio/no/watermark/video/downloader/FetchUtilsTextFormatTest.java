package almevio.no.watermark.video.downloader;

import static org.junit.Assert.assertEquals;

import a.d.e.UnknownFieldSet;
import a.d.e.e_2;
import a.d.e.j_2;

import app.fetch.util.FetchUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import proto.model.DownloadInfo2;
import proto.model.LinkRequest;

/** FetchUtils prints protobuf messages in text format. */
public class FetchUtilsTextFormatTest extends AppTestBase {

    /**
     * A message shaped as protobuf-lite generates it, keeping the accessors the printer finds fields by. The app's
     * own DownloadInfo2 and LinkRequest come without them (most likely shrunk away in the build they were taken from).
     */
    @SuppressWarnings({"rawtypes", "unused"})
    public static final class Clip extends j_2 {
        String title = "";
        int likeCount;
        int shareCount;
        List<LinkRequest> links = new ArrayList<>();
        LinkRequest owner;

        @Override
        public Object e(j_2.i_2 method, Object arg0, Object arg1) {
            return this;
        }

        public String getTitle() { return title; }
        private void setTitle(String value) { title = value; }
        public a.d.e.e_2 getTitleBytes() { return a.d.e.e_2.d_2(title.getBytes(StandardCharsets.UTF_8)); }
        private void setTitleBytes(a.d.e.e_2 value) { }
        public int getLikeCount() { return likeCount; }
        private void setLikeCount(int value) { likeCount = value; }
        public int getShareCount() { return shareCount; }
        private void setShareCount(int value) { shareCount = value; }
        public List<LinkRequest> getLinksList() { return links; }
        public int getLinksCount() { return links.size(); }
        public LinkRequest getOwner() { return owner; }
        public boolean hasOwner() { return owner != null; }
        private void setOwner(LinkRequest value) { owner = value; }
    }

    private static String print(j_2<?, ?> message, int indent) {
        StringBuilder buf = new StringBuilder();
        FetchUtils.INSTANCE.appendMessageFields(message, buf, indent);
        return buf.toString();
    }

    @Test
    public void messageFieldsPrintByGetterNameWithListsNestingAndUnknownFields() throws Exception {
        DownloadInfo2 info = DownloadInfo2.parseFrom(ProtobufMessageTest.downloadInfo("x", "https://a.example/1", "https://b.example/2"));
        Clip clip = new Clip();
        clip.title = "say \"hi\"\né";
        clip.likeCount = 7;
        clip.links.addAll(info.links_);
        clip.owner = info.links_.get(0);
        clip.c_3 = new UnknownFieldSet();
        clip.c_3.b = 1;
        clip.c_3.c[0] = (10 << 3) | 2;
        clip.c_3.d[0] = e_2.d_2(new byte[] {1, (byte) 0xFF});

        // getter order; camelCase to snake_case; a list as one block per element; getTitleBytes, getLinksCount
        // (no setter) and the zero shareCount left out; strings as escaped UTF-8; unknown fields by number
        assertEquals("\n  like_count: 7"
                + "\n  links {\n  }\n  links {\n  }"
                + "\n  owner {\n  }"
                + "\n  title: \"say \\\"hi\\\"\\n\\303\\251\""
                + "\n  10: \"\\001\\377\"", print(clip, 2));

        // defaults print nothing, and a has-method that says no hides the field
        assertEquals("", print(new Clip(), 0));
        // the app's own messages, with no accessors, print as empty blocks
        StringBuilder buf = new StringBuilder();
        FetchUtils.INSTANCE.appendField(buf, 0, "info", info);
        assertEquals("\ninfo {\n}", buf.toString());
    }

    @Test
    public void bytesEscapeAsCStrings() {
        byte[] bytes = "\u0007\b\t\n\u000b\f\r'\\\"A~\u007f".getBytes(StandardCharsets.ISO_8859_1);
        assertEquals("\\a\\b\\t\\n\\v\\f\\r\\'\\\\\\\"A~\\177", FetchUtils.INSTANCE.escapeBytes(e_2.d_2(bytes)));
    }
}
