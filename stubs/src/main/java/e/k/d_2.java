// Stand-in for the data-binding component interface (obfuscated twin), written from this project's calls to it.
package e.k;

/** Marker type for the component handed to generated bindings; the project never calls into it. */
public interface d_2 {
}
