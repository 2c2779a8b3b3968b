/*
 * Marker interface with no methods; VideoLinkParser implements it.
 */
package video.download.parse;

public interface VideoLinkSource {

}
