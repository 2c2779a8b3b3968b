// Stand-in for Glide's Key (a cache signature), written from this project's calls to it.
package a.c.a.l;

/** Marker for values that identify a cached image version; implementations define equals/hashCode. */
public interface f_2 {
}
