// Stand-in for Glide's RequestOptions, written from this project's calls to it.
package a.c.a.p;

import a.c.a.l.f_2;

/** Options applied to an image request. */
public class d_2 {

    private f_2 signature;

    public d_2() {
    }

    /** Sets the cache signature and returns these options. */
    public d_2 m(f_2 key) {
        this.signature = key;
        return this;
    }
}
