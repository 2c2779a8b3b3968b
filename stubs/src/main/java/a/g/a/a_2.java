// Stand-in for AndPermission's Action callback, written from this project's calls to it.
package a.g.a;

import java.util.List;

/** Called with the permissions of a request outcome. */
public interface a_2 {

    void a(List<String> permissions);
}
