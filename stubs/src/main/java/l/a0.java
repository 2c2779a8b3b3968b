// Stand-in for OkHttp's ResponseBody (obfuscated; named l.a0 here), written from this project's
// calls: g() reads the whole body as text. It hands on to a real okhttp3.ResponseBody.
package l;

import java.io.IOException;
import okhttp3.ResponseBody;

public final class a0 {
    private final ResponseBody body;

    a0(ResponseBody body) {
        this.body = body;
    }

    /** Reads the whole body as a string (charset from Content-Type, else UTF-8) and closes it. */
    public String g() throws IOException {
        return body == null ? "" : body.string();
    }
}
