// Stand-in for AndPermission's runtime-permission request builder, written from this project's calls to it.
package a.g.a;

import a.g.a.j.Source;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A runtime-permission request: the permissions, the granted / denied actions and an optional
 * rationale, run by {@link #start()}.
 */
public class PermissionRequest {

    private final Source source;
    private String[] permissions = new String[0];
    private a_2 granted;
    private a_2 denied;
    private f_2 rationale;

    public PermissionRequest(Source source) {
        this.source = source;
    }

    /** Sets the permissions to ask for. */
    public PermissionRequest b(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /** Sets the action run when every permission is granted. */
    public PermissionRequest c(a_2 granted) {
        this.granted = granted;
        return this;
    }

    /** Sets the action run with the permissions still denied after asking. */
    public PermissionRequest d(a_2 denied) {
        this.denied = denied;
        return this;
    }

    /** Sets the rationale shown before asking. */
    public PermissionRequest a(f_2 rationale) {
        this.rationale = rationale;
        return this;
    }

    /**
     * Hands the denied permissions, if any, to the rationale (which decides whether to go on);
     * otherwise goes on at once.
     */
    public void start() {
        List<String> missing = deniedPermissions();
        // Here the rationale gets every missing permission, while AndPermission hands it only
        // those for which the system would show a rationale, and asks at once when there are none.
        if (missing.isEmpty() || rationale == null) {
            ask();
        } else {
            rationale.a(source.getContext(), missing, new d_2(this));
        }
    }

    /**
     * Asks the user through the source for what is not granted yet, then calls the granted action
     * or, with the permissions still denied, the denied action.
     */
    void ask() {
        List<String> missing = deniedPermissions();
        if (!missing.isEmpty()) {
            source.requestPermissions(missing.toArray(new String[0]));
            missing = deniedPermissions();
        }
        if (missing.isEmpty()) {
            if (granted != null) {
                granted.a(new ArrayList<>(Arrays.asList(permissions)));
            }
        } else if (denied != null) {
            denied.a(missing);
        }
    }

    private List<String> deniedPermissions() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!source.isGranted(permission)) {
                missing.add(permission);
            }
        }
        return missing;
    }
}
