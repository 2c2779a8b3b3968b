// Stand-in for a Play-services utility class (obfuscated a.d.b.b.d.m.l.a_2), written from this
// project's calls to it: running a Callable as a task, a finished task, and the context's
// package name.
package a.d.b.b.d.m.l;

import android.content.Context;

import a.d.b.b.k.g_2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class a_2 {
    private a_2() {
    }

    /** Runs the callable on the executor; the task has its value or its exception. */
    public static <T> g_2<T> e(Executor executor, Callable<T> callable) {
        // Waits for the callable; the Tasks API hands back a pending task at once.
        return g_2.call(executor, callable);
    }

    /** A task finished with the given value. */
    public static <T> g_2<T> p(T value) {
        return new g_2<>(value, null);
    }

    /** The package name of the given context. */
    public static String p2(Context context) {
        return context.getPackageName();
    }
}
