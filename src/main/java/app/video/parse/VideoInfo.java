/*
 * Holds one loaded video page: its parsed document and HTML, the extracted video URL and derived
 * file name; toString reports the id and URL.
 */
package app.video.parse;

import org.jsoup.nodes.Document;

public class VideoInfo {
    public String awemeId = null;
    public String fileName = null;

    public String notes;
    public String source;
    public String tag;

    public Document document;
    
    public String html = null;
    public String watermarkUrl = null;


    @Override
    public String toString() {
        return "aweme_id:" + awemeId + " uniqueId:" + (String) null + " whtermarkUrl:" + watermarkUrl;
    }
}
