// Stand-in for the download library's observer interface (FetchObserver<T>), written from this
// project's calls to it.
package a.a.b;

public interface f_2<T> {

    /** Called on the main thread with the current state of the observed item and why it changed. */
    void a(T data, p reason);
}
