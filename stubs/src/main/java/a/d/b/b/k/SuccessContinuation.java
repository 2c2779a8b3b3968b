// Success-continuation type for the Tasks API stand-in (a.d.b.b.k.g_2.o / p), written from this
// project's calls to it: receives the result of a successful task and returns the next task.
package a.d.b.b.k;

public interface SuccessContinuation<TResult, R> {
    g_2<R> a(TResult result) throws Exception;
}
