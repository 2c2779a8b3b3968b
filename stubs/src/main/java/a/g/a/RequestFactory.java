// Stand-in for AndPermission's request factory, written from this project's calls to it.
package a.g.a;

import a.g.a.j.Source;

/** Makes permission requests for a source. */
public class RequestFactory {

    /** Starts building a permission request that asks through the given source. */
    public PermissionRequest a(Source source) {
        return new PermissionRequest(source);
    }
}
