// Stand-in for a crash reporter's executor shutdown hook (obfuscated a.d.c.h.e.k.r0), written from
// this project's calls to it: shuts the executor down, waits up to the timeout for running work,
// then stops what is left.
package a.d.c.h.e.k;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class r0 implements Runnable {
    private final String name;
    private final ExecutorService executor;
    private final long timeout;
    private final TimeUnit unit;

    public r0(String name, ExecutorService executor, long timeout, TimeUnit unit) {
        this.name = name;
        this.executor = executor;
        this.timeout = timeout;
        this.unit = unit;
    }

    @Override
    public void run() {
        try {
            executor.shutdown();
            if (!executor.awaitTermination(timeout, unit)) {
                System.err.println("Executor " + name + " did not terminate in time; forcing shutdown");
                executor.shutdownNow();
            }
        } catch (InterruptedException e) {
            executor.shutdownNow();
            Thread.currentThread().interrupt();
        }
    }
}
