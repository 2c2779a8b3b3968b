// Continuation type for the Tasks API stand-in (a.d.b.b.k.g_2.h), written from this project's
// calls to it: receives the finished task and returns the next value.
package a.d.b.b.k;

public interface Continuation<TResult, R> {
    R a(g_2<TResult> task) throws Exception;
}
