// Stand-in for OkHttp's Request and Request.Builder (obfuscated as l.x / l.x.a_2), written from
// this project's calls to them. They hand on to the real okhttp3.Request.
package l;

import okhttp3.Request;

public final class x {
    final Request request;

    private x(Request request) {
        this.request = request;
    }

    public static final class a_2 {
        private final Request.Builder builder = new Request.Builder();

        public a_2() {
        }

        /** Sets the URL; throws IllegalArgumentException when it is not an http(s) URL. */
        public a_2 f(String url) {
            builder.url(url);
            return this;
        }

        /** Makes this a GET request. */
        public a_2 c() {
            builder.get();
            return this;
        }

        /** Adds a header line (earlier values of the same name are kept). */
        public a_2 a(String name, String value) {
            builder.addHeader(name, value);
            return this;
        }

        /** Sets the method and its body (body may be null for methods without one). */
        public a_2 e(String method, v body) {
            builder.method(method, body == null ? null : body.toRequestBody());
            return this;
        }

        /** Builds the request; throws IllegalStateException when no URL was set. */
        public x b() {
            return new x(builder.build());
        }
    }
}
