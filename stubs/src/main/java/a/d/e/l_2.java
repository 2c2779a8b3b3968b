// Stand-in for protobuf-lite's lazily parsed field value (obfuscated a.d.e.l_2), written from this project's calls to it.
package a.d.e;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

public class l_2 {
    private final Object value;

    l_2(Object value) {
        this.value = value;
    }

    /** The value this lazy field stands for. */
    Object value() {
        return value;
    }

    /** Iterates map entries, showing the real value in place of any l_2 wrapper. */
    public static class c implements Iterator<Map.Entry<Object, Object>> {
        private final Iterator<? extends Map.Entry<?, ?>> entries;

        public c(Iterator<? extends Map.Entry<?, ?>> entries) {
            this.entries = entries;
        }

        @Override
        public boolean hasNext() {
            return entries.hasNext();
        }

        @Override
        public Map.Entry<Object, Object> next() {
            Map.Entry<?, ?> entry = entries.next();
            Object value = entry.getValue();
            if (value instanceof l_2) {
                value = ((l_2) value).value();
            }
            return new AbstractMap.SimpleImmutableEntry<>(entry.getKey(), value);
        }

        @Override
        public void remove() {
            entries.remove();
        }
    }
}
