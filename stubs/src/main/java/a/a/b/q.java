// Stand-in for the download library's key-value getter, written from this project's calls to it.
package a.a.b;

public interface q {

    /** Returns the text stored under key, looked up with the given default flag; never null. */
    String f(String key, boolean defaultValue);
}
