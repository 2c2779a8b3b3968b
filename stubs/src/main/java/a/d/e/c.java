// Stand-in for protobuf-lite's base repeated-field list (obfuscated a.d.e.c), written from this project's calls to it.
package a.d.e;

import java.util.AbstractList;

public abstract class c<E> extends AbstractList<E> implements k_2.a_2<E> {
    /** True while the list may be changed; false once its message is made immutable. */
    public boolean b = true;

    /**
     * Throws when the list has been frozen. Subclasses call it in add(int, E), set and remove(int),
     * which every other change of an AbstractList goes through.
     */
    void checkMutable() {
        if (!b) {
            throw new UnsupportedOperationException("list is immutable");
        }
    }
}
