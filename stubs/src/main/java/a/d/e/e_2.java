// Stand-in for protobuf's immutable byte string (obfuscated a.d.e.e_2), written from this project's calls to it.
package a.d.e;

import java.util.Arrays;

public abstract class e_2 {
    /** The empty byte string. */
    public static final e_2 b = new ArrayBytes(new byte[0]);

    /** A byte string holding a copy of the given bytes. */
    public static e_2 d_2(byte[] bytes) {
        return new ArrayBytes(bytes.clone());
    }

    /** Number of bytes. */
    public abstract int size();

    /** The byte at the given index. */
    public abstract byte d(int index);

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof e_2)) {
            return false;
        }
        e_2 that = (e_2) other;
        if (size() != that.size()) {
            return false;
        }
        for (int i = 0; i < size(); i++) {
            if (d(i) != that.d(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = size();
        for (int i = 0; i < size(); i++) {
            hash = hash * 31 + d(i);
        }
        return hash;
    }

    private static final class ArrayBytes extends e_2 {
        private final byte[] bytes;

        ArrayBytes(byte[] bytes) {
            this.bytes = bytes;
        }

        @Override
        public int size() {
            return bytes.length;
        }

        @Override
        public byte d(int index) {
            if (index < 0 || index >= bytes.length) {
                throw new ArrayIndexOutOfBoundsException("index " + index + ", size " + bytes.length);
            }
            return bytes[index];
        }

        @Override
        public String toString() {
            return "e_2[size=" + bytes.length + "]";
        }
    }
}
