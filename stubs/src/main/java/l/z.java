// Stand-in for OkHttp's Response (obfuscated; named l.z here), written from this project's calls:
// a Closeable with its body in field h. It hands on to a real okhttp3.Response.
package l;

import java.io.Closeable;
import okhttp3.Response;

public final class z implements Closeable {
    /** The response body. */
    public final a0 h;
    private final Response response;

    z(Response response) {
        this.response = response;
        this.h = new a0(response.body());
    }

    @Override
    public void close() {
        if (response.body() != null) {
            response.close();
        }
    }
}
