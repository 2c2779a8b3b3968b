// Stand-in for Okio's ByteString (obfuscated as m.h_2), written from this project's calls to it.
// It hands on to the real okio.ByteString.
package m;

import okio.ByteString;

public final class h_2 {
    /** The real bytes (read by the l.t multipart stand-in). */
    public final ByteString bytes;

    private h_2(ByteString bytes) {
        this.bytes = bytes;
    }

    /** The UTF-8 bytes of text. */
    public static h_2 E(String text) {
        return new h_2(ByteString.encodeUtf8(text));
    }
}
