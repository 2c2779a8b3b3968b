/*
 * Runs the parsing chain of VideoLinkParser on an AsyncTask, so the network work happens off the
 * calling thread and the callback hears when the work starts and when it ends. parse builds a
 * ParseTask. The task constructor fills the inherited result and normalizedLink fields.
 * onPreExecute sets a hashed default file name and calls onStart. doInBackground tries each source
 * in turn and returns at the first video URL. onPostExecute then picks onSuccess or onError. The
 * task reads and writes the result field of the enclosing parser, so every step and every callback
 * sees that same object.
 */
package video.download.parse;

import app.fetch.util.FetchUtils;
import app.video.parse.VideoInfo;
import app.video.parse.VideoUtilsKt;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class AsyncVideoLinkParser extends VideoLinkParser {

    public Context context;

    public AsyncVideoLinkParser(Context context) {
        this.context = context;

    }

    /**
     * AsyncTask.execute runs doInBackground on a background executor; the task works from the
     * fields it set in its constructor, not from the argument passed here.
     */
    @Override
    public void parse(String link, ParseCallback callback) {
        ParseTask task = new ParseTask(link, callback);
        task.execute(link);
    }

    /**
     * Returns the content of the first og:image meta tag, with every "_1" replaced by "_4" (for
     * example "a_1.jpg" becomes "a_4.jpg"). It throws NullPointerException when there is no such
     * tag, and callers catch that.
     */
    public static String extractImageUrl(Document doc) {
        for (Element link : doc.select("meta[property=og:image]")) {
            if (link.tagName().equals("meta")) {
                      System.out.println(" content: "+link.attr("content"));
                return link.attr("content").replace("_1", "_4");
            }
        }
        throw new NullPointerException("Can Not Get image link");
    }

    /**
     * Carries one parse; the constructor runs on the caller's thread, and doInBackground runs
     * later on a worker thread.
     */
    public class ParseTask extends AsyncTask<String, Integer, ParseResult> {

        public ParseCallback callback;
        public String link;


        public ParseTask(String link, ParseCallback callback) {
            this.link = link;
            result = new ParseResult();
            this.callback = callback;
            normalizedLink = link;
            result.sourceUrl = link;

            if (!this.link.startsWith("htt")) {
                if (this.link.contains("//")) {
                    String u = this.link.split("//")[1];
                    this.link = "http://" + u;
                }

            }


            a.d.c.h.d_2.a().b("parseLink");
            // A rejected link gets onUnsupported, and the constructor returns before sourceUrl is
            // normalized.
            if (!isLikeeLink(normalizedLink)) {
                this.callback.onUnsupported(result);
                return;

            }
            // When FetchUtils.extractFirstLink gives a non-null value, that value becomes
            // sourceUrl, which every later stage reads.
            if (FetchUtils.extractFirstLink(normalizedLink) != null)
                normalizedLink = FetchUtils.extractFirstLink(normalizedLink);


            result.sourceUrl = normalizedLink;


        }

        @Override
        public ParseResult doInBackground(String... finalUrl) {
            try {
                try {
                    String postId;
                    // The redirect lookup goes first. extractPostId runs only if that lookup
                    // throws, and it returns null instead of throwing on I/O failure.
                    try {
                        postId = resolvePostIdFromRedirect(result.sourceUrl);
                    } catch (Exception e) {
                        postId = extractPostId(result.sourceUrl);
                    }

                    String sourceUrl = result.sourceUrl;
                    // With no id, the same URL is retried once with the "l." subdomain dropped
                    // from the host text.
                    if (TextUtils.isEmpty(postId)) {
                        if (sourceUrl.contains("l.likee.video")) {
                            String alternativeUrl = result.sourceUrl.replace("l.likee.video", "likee.video");
                            try {
                                postId = resolvePostIdFromRedirect(alternativeUrl);
                            } catch (Exception ee) {
                                postId = extractPostId(alternativeUrl);

                            }
                        }
                    }

                    // requestVideoInfo reports failure as an empty videoUrl, so an empty value
                    // falls through to the next stage.
                    if (!TextUtils.isEmpty(postId)) {
                        ParseResult parseResult = requestVideoInfo(postId);
                        if (!TextUtils.isEmpty(parseResult.videoUrl)) {
                            result.videoUrl = parseResult.videoUrl;
                            result.imageUrl = parseResult.imageUrl;

                            return result;
                        }
                    }
                } catch (Exception ignored) {
                }


                // Each stage has its own catch, so any exception in a stage moves on to the next
                // one.
                try {
                    VideoInfo videoInfo = FetchUtils.resolveVideoInfo(result.sourceUrl);
                    if (!TextUtils.isEmpty(videoInfo.watermarkUrl)) {
                        String fileName = videoInfo.fileName;
                        // Makes sure the name ends in ".mp4": "clip" becomes "clip.mp4". A null
                        // fileName throws here, and the stage is skipped.
                        if (!fileName.endsWith(".mp4")) {
                            fileName +=  ".mp4";
                        }
                        result.fileName = fileName;

                        // Each "waterMark=1" in the URL becomes waterMarkParam.
                        result.videoUrl = videoInfo.watermarkUrl.replace("waterMark=1", waterMarkParam);
                        result.imageUrl = videoInfo.tag;
                        return result;
                    }
                } catch (Exception ignored) {
                }

                try {
                    VideoInfo videoInfo = app.video.parse.VideoUtilsKt.loadVideoInfo(result.sourceUrl);
                    if (!TextUtils.isEmpty(videoInfo.watermarkUrl)) {
                        String fileName = videoInfo.fileName;
                        if (!fileName.endsWith(".mp4")) {
                            fileName +=  ".mp4";
                        }
                        result.fileName = fileName;
                        result.videoUrl = videoInfo.watermarkUrl.replace("waterMark=1", waterMarkParam);
                        // A page without og:image keeps the video, with no thumbnail.
                        try {
                            result.imageUrl = extractImageUrl(videoInfo.document);
                        } catch (Exception ignored) {
                        }

                      return result;
                    }
                } catch (Exception ignored) {
                }

                try {


                    // The file name becomes the hash of the scraped URL, replacing the default set
                    // in onPreExecute.
                    String VideoUrl = fetchPageVideoLink(result);
                    if (!TextUtils.isEmpty(VideoUrl)) {
                        result.fileName = buildFileName(VideoUrl);
                        result.videoUrl = VideoUrl;
                        return result;
                    }
                } catch (Exception e) {
                    e.getMessage();
                }


                // No catch here: when no postId can be found, the exception goes to the outer
                // catch and its message becomes errorMessage.
                String postId = resolvePostIdFromRedirect(result.sourceUrl);

                if (!TextUtils.isEmpty(postId)) {
                    ParseResult parseResult = requestVideoInfo(postId);
                    if (!TextUtils.isEmpty(parseResult.videoUrl)) {
                        result.videoUrl = parseResult.videoUrl;
                        result.imageUrl = parseResult.imageUrl;

                        return result;
                    }
                }
                // Reached when the last post id gives no video URL.
                if (TextUtils.isEmpty(result.videoUrl)) {
                    result.errorMessage = "Not Found";
                }
                return result;


            } catch (Exception e) {
                e.getMessage();
                // getMessage may be null; onPostExecute still reports an error because videoUrl
                // stays empty.
                result.errorMessage = e.getMessage();
                return result;

            }
        }

        @Override
        public void onPostExecute(ParseResult result) {
            super.onPostExecute(result);
            if (TextUtils.isEmpty(result.videoUrl)) {
                callback.onError(result);
            }else {
                callback.onSuccess(result);
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {

                result.fileName = buildFileName(result.sourceUrl);

            } catch (Exception e) {
                e.printStackTrace();
            }

            callback.onStart(result);
        }

    }


}
