// Stand-in for protobuf-lite's ArrayList-backed repeated-field list (obfuscated a.d.e.q), written from this project's calls to it.
package a.d.e;

import java.util.ArrayList;

public final class q<E> extends c<E> {
    /** The shared empty list; it is immutable. */
    public static final q<Object> c = new q<>(new ArrayList<>(0), false);

    private final ArrayList<E> items;

    q(ArrayList<E> items, boolean mutable) {
        this.items = items;
        this.b = mutable;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int index, E element) {
        checkMutable();
        items.add(index, element);
        modCount++;
    }

    @Override
    public E set(int index, E element) {
        checkMutable();
        return items.set(index, element);
    }

    @Override
    public E remove(int index) {
        checkMutable();
        modCount++;
        return items.remove(index);
    }
}
