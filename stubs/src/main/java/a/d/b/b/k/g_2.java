// Stand-in for the Tasks API's Task (obfuscated a.d.b.b.k.g_2), written from this project's calls
// to it. A task here is finished when it is handed out, with a result or an exception: work given
// with an executor runs on it and is waited for (the remote config stand-in's executor runs work on
// the calling thread). Listeners run on the main thread.
package a.d.b.b.k;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

public class g_2<TResult> {
    private final TResult result;
    private final Exception exception;

    /** A task finished with the result, or failed with the exception when that is not null. */
    public g_2(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** Runs the callable on the executor and gives a task finished with its value or its exception. */
    public static <T> g_2<T> call(Executor executor, Callable<T> callable) {
        FutureTask<T> work = new FutureTask<>(callable);
        executor.execute(work);
        try {
            return new g_2<>(work.get(), null);
        } catch (ExecutionException e) {
            return new g_2<>(null, e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return new g_2<>(null, e);
        }
    }

    /** True when the task finished with a result. */
    public boolean n() {
        return exception == null;
    }

    /** The result; throws when the task failed. */
    public TResult j() {
        // A plain RuntimeException wraps the failure here; the Tasks API throws
        // RuntimeExecutionException.
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    /** Runs the continuation on the executor with this task; gives the task it returns. */
    public <R> g_2<R> h(Executor executor, Continuation<TResult, g_2<R>> continuation) {
        // Unlike the Tasks API, the caller waits here until the continuation has run.
        return then(executor, () -> continuation.a(this));
    }

    /** Like p, run on the calling thread. */
    public <R> g_2<R> o(SuccessContinuation<? super TResult, R> continuation) {
        // Here the continuation runs on the calling thread; the Tasks API runs it on the main
        // thread.
        return p(Runnable::run, continuation);
    }

    /** Runs the continuation on the executor with this task's result; a failure passes through. */
    public <R> g_2<R> p(Executor executor, SuccessContinuation<? super TResult, R> continuation) {
        if (exception != null) {
            return new g_2<>(null, exception);
        }
        return then(executor, () -> continuation.a(result));
    }

    /** Calls the listener on the main thread with this task. */
    public g_2<TResult> b(Activity activity, c<TResult> listener) {
        // The activity is ignored here; the Tasks API drops the listener when that activity stops.
        onMainThread(() -> listener.a(this));
        return this;
    }

    /** Calls the listener on the main thread if the task failed. */
    public g_2<TResult> c(d_2 listener) {
        if (exception != null) {
            onMainThread(() -> listener.d(exception));
        }
        return this;
    }

    /** The task that the continuation, run on the executor, gives. */
    private static <R> g_2<R> then(Executor executor, Callable<g_2<R>> continuation) {
        g_2<g_2<R>> done = call(executor, continuation);
        if (done.exception != null) {
            return new g_2<>(null, done.exception);
        }
        if (done.result == null) {
            return new g_2<>(null, new NullPointerException("Continuation returned null"));
        }
        return done.result;
    }

    private static void onMainThread(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            new Handler(Looper.getMainLooper()).post(action);
        }
    }
}
