// Stand-in for a crash reporter's thread factory (obfuscated a.d.c.h.e.k.q0), written from this
// project's calls to it: daemon threads named with the given name and a running count.
package a.d.c.h.e.k;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class q0 implements ThreadFactory {
    private final String name;
    private final AtomicLong counter;

    public q0(String name, AtomicLong counter) {
        this.name = name;
        this.counter = counter;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, name + counter.getAndIncrement());
        thread.setDaemon(true);
        return thread;
    }
}
