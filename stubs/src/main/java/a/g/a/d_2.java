// Stand-in for AndPermission's request executor, written from this project's calls to it.
package a.g.a;

/** Continues a pending permission request. */
public class d_2 implements h_2 {

    private final PermissionRequest request;

    public d_2(PermissionRequest request) {
        this.request = request;
    }

    /** Asks for the permissions and reports granted or denied. */
    public void f() {
        request.ask();
    }
}
