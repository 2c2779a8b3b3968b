// Stand-in for the download library's FetchConfiguration and its builder, written from this
// project's calls to it.
package a.a.a;

import android.content.Context;

public class e_2 {

    /** How many downloads run at the same time. */
    public final int concurrentLimit;
    /** Whether the engine logs what it does. */
    public final boolean loggingEnabled;
    /** Performs the HTTP requests. */
    public final a.a.b.c<?, ?> downloader;
    /** Minimum time between two progress reports of one download, in milliseconds. */
    public final long progressInterval;
    /** Auto-retry maximum attempts recorded on each download. */
    public final int autoRetryMaxAttempts;

    private e_2(a_2 builder) {
        this.concurrentLimit = builder.concurrentLimit;
        this.loggingEnabled = builder.loggingEnabled;
        this.downloader = builder.downloader;
        this.progressInterval = builder.progressInterval;
        this.autoRetryMaxAttempts = builder.autoRetryMaxAttempts;
    }

    /** Builder of a configuration. */
    public static class a_2 {

        private int concurrentLimit = 1;
        private boolean loggingEnabled;
        private a.a.b.c<?, ?> downloader;
        private long progressInterval = 2000L;
        private int autoRetryMaxAttempts;

        /** The engine needs no context: downloads go to each request's absolute file path. */
        public a_2(Context context) {
        }

        /** Concurrent download limit (at least 1). */
        public a_2 e(int limit) {
            this.concurrentLimit = Math.max(1, limit);
            return this;
        }

        /** Logging on or off. */
        public a_2 c(boolean enabled) {
            this.loggingEnabled = enabled;
            return this;
        }

        /** HTTP downloader (required). */
        public a_2 g(a.a.b.c<?, ?> downloader) {
            this.downloader = downloader;
            return this;
        }

        /** Progress reporting interval in milliseconds. */
        public a_2 f(long intervalMillis) {
            this.progressInterval = Math.max(0L, intervalMillis);
            return this;
        }

        /** Accepted and ignored: this engine has no such option. */
        public a_2 b(boolean value) {
            return this;
        }

        /** Accepted and ignored: this engine has no such option. */
        public a_2 h(long value) {
            return this;
        }

        /** Auto-retry maximum attempts. */
        public a_2 d(int attempts) {
            this.autoRetryMaxAttempts = attempts;
            return this;
        }

        /** Builds the configuration. */
        public e_2 a() {
            return new e_2(this);
        }
    }
}
