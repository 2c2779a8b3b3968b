// Stand-in for protobuf-lite's base repeated-field list (obfuscated a.d.e.c), written from this project's calls to it.
package a.d.e;

import java.util.AbstractList;
import java.util.Collection;

public abstract class c<E> extends AbstractList<E> implements k_2.a_2<E> {
    /** True while the list may be changed; false once its message is made immutable. */
    public boolean b = true;

    /** Throws when the list has been frozen. Subclasses call it before every change. */
    void checkMutable() {
        if (!b) {
            throw new UnsupportedOperationException("list is immutable");
        }
    }

    @Override
    public boolean add(E element) {
        checkMutable();
        return super.add(element);
    }

    @Override
    public boolean addAll(Collection<? extends E> items) {
        checkMutable();
        return super.addAll(items);
    }

    @Override
    public boolean remove(Object item) {
        checkMutable();
        return super.remove(item);
    }

    @Override
    public void clear() {
        checkMutable();
        super.clear();
    }
}
