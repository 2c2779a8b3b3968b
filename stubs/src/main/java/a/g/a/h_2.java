// Stand-in for AndPermission's RequestExecutor type, written from this project's calls to it.
package a.g.a;

/** Handle given to a rationale to continue a pending permission request. */
public interface h_2 {
}
