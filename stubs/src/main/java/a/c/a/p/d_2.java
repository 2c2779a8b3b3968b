// Stand-in for Glide's RequestOptions, written from this project's calls to it.
package a.c.a.p;

import a.c.a.l.f_2;

/** Options applied to an image request. Nothing is cached here, so a cache signature is not kept. */
public class d_2 {

    public d_2() {
    }

    /** Takes the cache signature and returns these options. */
    public d_2 m(f_2 key) {
        return this;
    }
}
