// Stand-in for Glide's ObjectKey, written from this project's calls to it.
package a.c.a.q;

import a.c.a.l.f_2;

/** A key equal to another key wrapping an equal object. */
public class c implements f_2 {

    private final Object object;

    public c(Object object) {
        if (object == null) {
            throw new NullPointerException("key object is null");
        }
        this.object = object;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof c && object.equals(((c) other).object);
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }
}
