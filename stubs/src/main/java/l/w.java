// Stand-in for OkHttp's Call (obfuscated as l.w), written from this project's calls to it.
// It hands on to a real okhttp3.Call.
package l;

import java.io.IOException;
import okhttp3.Call;

public final class w {
    private final Call call;

    w(Call call) {
        this.call = call;
    }

    /** Runs the request now and returns the response; the caller reads and closes it. */
    public z b() throws IOException {
        return new z(call.execute());
    }
}
