// Stand-in for the Tasks API's Task (obfuscated a.d.b.b.k.g_2), written from this project's calls
// to it. A task completes once, with a result or an exception; callbacks added before that run
// when it completes, callbacks added after it run at once.
package a.d.b.b.k;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class g_2<TResult> {
    /** Runs on the main thread: at once when already there, otherwise posted to it. */
    private static final Executor MAIN_THREAD = command -> {
        Looper main = Looper.getMainLooper();
        if (main == null || Looper.myLooper() == main) {
            command.run();
        } else {
            new Handler(main).post(command);
        }
    };
    private static final Executor DIRECT = Runnable::run;

    private final Object lock = new Object();
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    public g_2() {
    }

    /** Completes the task with a result; false if it was already complete. */
    public boolean setResult(TResult value) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            result = value;
            complete = true;
        }
        runPending();
        return true;
    }

    /** Completes the task with a failure; false if it was already complete. */
    public boolean setException(Exception failure) {
        if (failure == null) {
            throw new NullPointerException("Exception must not be null");
        }
        synchronized (lock) {
            if (complete) {
                return false;
            }
            exception = failure;
            complete = true;
        }
        runPending();
        return true;
    }

    /** True when the task completed with a result. */
    public boolean n() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    /** The result; throws when the task is not complete or failed. */
    public TResult j() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    /** Runs the continuation on the executor once this task completes; gives the task it returns. */
    public <R> g_2<R> h(Executor executor, Continuation<TResult, g_2<R>> continuation) {
        g_2<R> next = new g_2<>();
        whenComplete(executor, () -> {
            try {
                follow(continuation.a(this), next);
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    /** Like p, run on the thread that completes this task. */
    public <R> g_2<R> o(SuccessContinuation<? super TResult, R> continuation) {
        return p(DIRECT, continuation);
    }

    /** Runs the continuation on the executor with this task's result; a failure passes through. */
    public <R> g_2<R> p(Executor executor, SuccessContinuation<? super TResult, R> continuation) {
        g_2<R> next = new g_2<>();
        whenComplete(executor, () -> {
            Exception failure = failure();
            if (failure != null) {
                next.setException(failure);
                return;
            }
            try {
                follow(continuation.a(j()), next);
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    /** Calls the listener on the main thread when the task completes. */
    public g_2<TResult> b(Activity activity, c<TResult> listener) {
        whenComplete(MAIN_THREAD, () -> listener.a(this));
        return this;
    }

    /** Calls the listener on the main thread if the task fails. */
    public g_2<TResult> c(d_2 listener) {
        whenComplete(MAIN_THREAD, () -> {
            Exception failure = failure();
            if (failure != null) {
                listener.d(failure);
            }
        });
        return this;
    }

    private Exception failure() {
        synchronized (lock) {
            return exception;
        }
    }

    private void whenComplete(Executor executor, Runnable action) {
        Runnable dispatch = () -> executor.execute(action);
        synchronized (lock) {
            if (!complete) {
                pending.add(dispatch);
                return;
            }
        }
        dispatch.run();
    }

    private void runPending() {
        List<Runnable> toRun;
        synchronized (lock) {
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable action : toRun) {
            action.run();
        }
    }

    /** Completes target the same way source completes. */
    private static <R> void follow(g_2<R> source, g_2<R> target) {
        if (source == null) {
            target.setException(new NullPointerException("Continuation returned null"));
            return;
        }
        source.whenComplete(DIRECT, () -> {
            Exception failure = source.failure();
            if (failure != null) {
                target.setException(failure);
            } else {
                target.setResult(source.j());
            }
        });
    }
}
