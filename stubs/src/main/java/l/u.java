// Stand-in for OkHttp's OkHttpClient and its Builder (obfuscated as l.u / l.u.b), written from
// this project's calls to them. They hand on to the real okhttp3.OkHttpClient.
package l;

import java.util.concurrent.TimeUnit;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;
import okhttp3.OkHttpClient;

public final class u {
    /** The real client, for stand-ins that need to make HTTP calls themselves. */
    public final OkHttpClient client;

    public u(b builder) {
        client = builder.builder
                .followRedirects(builder.t)
                .followSslRedirects(builder.u_2)
                .build();
    }

    /** A call for the request, run with w.b(). */
    public w b(x request) {
        return new w(client.newCall(request.request));
    }

    public static final class b {
        /** Follow redirects (default true). */
        public boolean t = true;
        /** Follow redirects between http and https (default true). */
        public boolean u_2 = true;
        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        public b() {
        }

        /** Whole-call timeout (0 = none). */
        public b b(long timeout, TimeUnit unit) {
            builder.callTimeout(timeout, unit);
            return this;
        }

        /** Connect timeout. */
        public b c(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        public b d(boolean followRedirects) {
            t = followRedirects;
            return this;
        }

        public b e(boolean followSslRedirects) {
            u_2 = followSslRedirects;
            return this;
        }

        /** Read timeout. */
        public b f(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        public b g(SSLSocketFactory sslSocketFactory, X509TrustManager trustManager) {
            builder.sslSocketFactory(sslSocketFactory, trustManager);
            return this;
        }

        /** Write timeout. */
        public b h(long timeout, TimeUnit unit) {
            builder.writeTimeout(timeout, unit);
            return this;
        }

        public u a() {
            return new u(this);
        }
    }
}
