// Stand-in for Kotlin's IntRange (obfuscated as j.k.c), written from this project's calls to it.
package j.k;

public final class c {
    private final int first;
    private final int last;

    public c(int first, int last) {
        this.first = first;
        this.last = last;
    }

    @Override
    public String toString() {
        return first + ".." + last;
    }
}
