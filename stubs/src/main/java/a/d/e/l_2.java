// Stand-in for protobuf-lite's lazily parsed field value (obfuscated a.d.e.l_2), written from this project's calls to it.
// This runtime never stores a value lazily, so there is never a wrapper to look through.
package a.d.e;

import java.util.Iterator;

public final class l_2 {
    private l_2() {
    }

    /** Iterates extension entries with their real values: here the entries exactly as they are. */
    public static <E> Iterator<E> c(Iterator<E> entries) {
        return entries;
    }
}
