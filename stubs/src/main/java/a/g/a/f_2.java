// Stand-in for AndPermission's Rationale callback, written from this project's calls to it.
package a.g.a;

import android.content.Context;

import java.util.List;

/** Shown before asking; goes on by executing the executor it is given. */
public interface f_2 {

    void a(Context context, List<String> permissions, h_2 executor);
}
