// Stand-in for OkHttp's byte-array RequestBody (obfuscated as l.y), written from this project's
// calls to it. It hands on to a real okhttp3.RequestBody.
package l;

import okhttp3.RequestBody;

public final class y extends v {
    private final RequestBody body;

    /** A body of byteCount bytes of content starting at offset; contentType may be null. */
    public y(s contentType, int byteCount, byte[] content, int offset) {
        body = RequestBody.create(contentType == null ? null : contentType.mediaType,
                content, offset, byteCount);
    }

    @Override
    RequestBody toRequestBody() {
        return body;
    }
}
