/*
 * Receives the stages of one parse, each given the same ParseResult being filled.
 */
package video.download.parse;

public interface ParseCallback {

    void onStart(ParseResult result);

    void onSuccess(ParseResult result);

    void onError(ParseResult result);

    void onUnsupported(ParseResult result);
}
