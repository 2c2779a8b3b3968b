// Stand-in for the download library's priority enum, written from this project's calls to it.
package a.a.a;

public enum n {
    NORMAL,
    HIGH
}
