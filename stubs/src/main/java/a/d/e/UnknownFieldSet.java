// Stand-in for protobuf-lite's unknown-field store (type of j_2.c_3), written from this project's calls to it.
package a.d.e;

public final class UnknownFieldSet {
    /** Number of stored fields. */
    public int b;
    /** Wire tags of the stored fields, first b entries used. */
    public int[] c = new int[8];
    /** Values of the stored fields, first b entries used. */
    public Object[] d = new Object[8];
}
