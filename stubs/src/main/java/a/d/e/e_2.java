// Stand-in for protobuf's immutable byte string (obfuscated a.d.e.e_2), written from this project's calls to it.
// It hands on to protobuf-java's ByteString.
package a.d.e;

import com.google.protobuf.ByteString;

public final class e_2 {
    /** The empty byte string. */
    public static final e_2 b = new e_2(ByteString.EMPTY);

    private final ByteString bytes;

    private e_2(ByteString bytes) {
        this.bytes = bytes;
    }

    /** A byte string holding a copy of the given bytes. */
    public static e_2 d_2(byte[] bytes) {
        return new e_2(ByteString.copyFrom(bytes));
    }

    /** Number of bytes. */
    public int size() {
        return bytes.size();
    }

    /** The byte at the given index. */
    public byte d(int index) {
        return bytes.byteAt(index);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof e_2 && bytes.equals(((e_2) other).bytes);
    }

    @Override
    public int hashCode() {
        return bytes.hashCode();
    }
}
