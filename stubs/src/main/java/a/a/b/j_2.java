// Stand-in for the download library's one-value callback (Func<R>), written from this project's
// calls to it.
package a.a.b;

public interface j_2<R> {

    void a(R result);
}
