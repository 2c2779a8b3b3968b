package app.fetch.util

/**
 * URL clean-up for the video links that resolveVideoInfo reads from a page.
 */
object ParseUtils {

    /**
     * Collapses each run of slashes to one, except the two after the scheme: "https://a.b//v//1.mp4"
     * gives "https://a.b/v/1.mp4".
     */
    fun fixUrlWithDoubleSlashes(url: String): String = url.replace(Regex("(?<!:)/{2,}"), "/")
}
