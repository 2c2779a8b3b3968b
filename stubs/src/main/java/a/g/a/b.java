// Stand-in for AndPermission's entry point, written from this project's calls to it.
package a.g.a;

/** Entry point of the runtime-permission helper: {@code b.a.a(source)} starts a request. */
public class b {

    /** The request factory. */
    public static final RequestFactory a = new RequestFactory();
}
