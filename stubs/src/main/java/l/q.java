// Stand-in for OkHttp's HttpUrl (obfuscated as l.q), written from this project's calls to it.
// It hands on to the real okhttp3.HttpUrl.
package l;

import okhttp3.HttpUrl;

public final class q {
    private final HttpUrl url;

    public q(String url) {
        this.url = HttpUrl.get(url);
    }

    /** The encoded path, e.g. "/v/AbC12". */
    public String e() {
        return url.encodedPath();
    }

    /** The encoded query without '?', or null when the URL has none. */
    public String g() {
        return url.encodedQuery();
    }
}
