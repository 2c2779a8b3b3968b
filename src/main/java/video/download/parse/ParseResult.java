/*
 * Mutable holder filled during a parse and passed to every ParseCallback method; all fields start
 * null.
 */
package video.download.parse;

public class ParseResult {

    public String sourceUrl;

    public String fileName;

    public String videoUrl;

    public String referer;

    public String imageUrl;

    public String errorMessage;

    public ParseResult() {

    }


}
