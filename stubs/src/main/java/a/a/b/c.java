// Stand-in for the download library's Downloader interface (Downloader<T, R>), written from this
// project's calls to it.
package a.a.b;

import android.net.Uri;

import com.tonyodev.fetch2.Extras;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

public interface c<T, R> {

    /**
     * Opens the request and returns the server's response, or null when there is none. I/O
     * failures are thrown as java.io.UncheckedIOException wrapping the original IOException.
     */
    b b1(c_2 request, d_2 interruptMonitor);

    /** Releases everything held by a response returned from b1. */
    void h1(b response);

    /** How a file may be fetched. */
    enum a_2 {
        SEQUENTIAL,
        PARALLEL
    }

    /** A server response. */
    class b {
        public final int a;
        public final boolean b;
        public final long c;
        public final InputStream d;
        public final c_2 e;
        public final String f;
        public final Map<String, List<String>> g;
        public final boolean h;
        public final String i;

        /**
         * @param a HTTP status code
         * @param b whether the request succeeded (2xx)
         * @param c content length, -1 when unknown
         * @param d body stream, null when there is none
         * @param e the request this answers
         * @param f content hash sent by the server, "" when none
         * @param g response headers
         * @param h whether the server accepts byte ranges
         * @param i error text for unsuccessful responses, null otherwise
         */
        public b(int a, boolean b, long c, InputStream d, c_2 e, String f,
                 Map<String, List<String>> g, boolean h, String i) {
            this.a = a;
            this.b = b;
            this.c = c;
            this.d = d;
            this.e = e;
            this.f = f;
            this.g = g;
            this.h = h;
            this.i = i;
        }
    }

    /**
     * A request to send to the server. The downloader needs only its url, headers and method; the
     * other constructor arguments describe the download and are not kept.
     */
    class c_2 {
        public final String url;
        public final Map<String, String> headers;
        public final String requestMethod;

        public c_2(int id, String url, Map<String, String> headers, String file, Uri fileUri,
                   String tag, long identifier, String requestMethod, Extras extras,
                   boolean redirected, String redirectUrl, int segment) {
            this.url = url;
            this.headers = headers;
            this.requestMethod = requestMethod;
        }
    }
}
