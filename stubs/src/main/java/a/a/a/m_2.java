// Stand-in for the download library's network type enum, written from this project's calls to it.
package a.a.a;

public enum m_2 {
    ALL
}
