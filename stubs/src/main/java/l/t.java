// Stand-in for OkHttp's MultipartBody (obfuscated as l.t), written from this project's calls to it.
// It hands on to the real okhttp3.MultipartBody.
package l;

import java.util.List;
import m.h_2;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class t extends v {
    /** multipart/mixed */
    public static final s a = s.b("multipart/mixed");
    /** multipart/form-data */
    public static final s b_3 = s.b("multipart/form-data");

    private final MultipartBody body;

    /** Throws IllegalArgumentException for a non-multipart type, IllegalStateException for no parts. */
    public t(h_2 boundary, s type, List<b> parts) {
        MultipartBody.Builder builder = new MultipartBody.Builder(boundary.bytes.utf8());
        builder.setType(type.mediaType);
        for (b part : parts) {
            builder.addPart(part.part);
        }
        body = builder.build();
    }

    @Override
    RequestBody toRequestBody() {
        return body;
    }

    /** One part of a multipart body. */
    public static final class b {
        final MultipartBody.Part part;

        private b(MultipartBody.Part part) {
            this.part = part;
        }

        /** A form-data part named name; filename may be null. */
        public static b a(String name, String filename, v body) {
            return new b(MultipartBody.Part.createFormData(name, filename, body.toRequestBody()));
        }
    }
}
