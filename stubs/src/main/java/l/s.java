// Stand-in for OkHttp's MediaType (obfuscated as l.s), written from this project's calls to it.
// It hands on to the real okhttp3.MediaType.
package l;

import okhttp3.MediaType;

public final class s {
    /** The top-level type, e.g. "multipart" or "application". */
    public final String d;
    final MediaType mediaType;

    private s(MediaType mediaType) {
        this.mediaType = mediaType;
        this.d = mediaType.type();
    }

    /** Parses a media type such as "application/json; charset=utf-8"; null if it is not one. */
    public static s b(String value) {
        MediaType parsed = value == null ? null : MediaType.parse(value);
        return parsed == null ? null : new s(parsed);
    }

    @Override
    public String toString() {
        return mediaType.toString();
    }
}
