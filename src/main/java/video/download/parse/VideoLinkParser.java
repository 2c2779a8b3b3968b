/*
 * Turns a shared link into a direct video URL, file name and thumbnail by trying several sources
 * in turn. parse runs synchronously on the calling thread. It normalizes the link and rejects
 * links that isLikeeLink refuses. It then tries a post id (from redirect Location headers, page
 * text or a remote lookup) sent to requestVideoInfo, then two VideoInfo loaders, then Jsoup
 * scraping, then a final redirect lookup. It calls onSuccess at the first hit and onError
 * otherwise. The fields result, normalizedLink and page hold per-parse state, and the page that
 * fetchPageVideoLink loads is the page findVideoSource reads.
 */
package video.download.parse;

import app.fetch.util.FetchUtils;
import app.util.DownloadHelper;
import app.video.parse.VideoInfo;
import app.video.parse.VideoUtilsKt;

import android.text.TextUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class VideoLinkParser implements VideoLinkSource {



    /**
     * Replaced at the start of each parse; the async subclass sets it in its task constructor
     * instead.
     */
    public ParseResult result;

    public String normalizedLink;


    /**
     * Put in place of "waterMark=1" in every video URL found.
     */
    public String waterMarkParam = "waterMark=0";

    /**
     * Extension of the saved video; the callers set ".mp4" before parsing.
     */
    public String fileExtension;


    /**
     * Set by fetchPageVideoLink; findVideoSource reads it and needs it non-null.
     */
    public Document page = null;



    /**
     * The name depends only on the URL, so the same URL always gives the same name.
     */
    public String buildFileName(String url) {
        return  VideoUtilsKt.md5HashString(url) + ".mp4";
    }



    public String fetchPageVideoLink(ParseResult result) throws Exception {
        page = null;
        a.d.c.h.d_2.a().b("new Req");
        try {

            page =
                    Jsoup
                            .connect(result.sourceUrl)
                            .timeout(30 * 1000)
                            .userAgent("Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/535.21 (KHTML, like Gecko) Chrome/19.0.1042.0 Safari/535.21")
                            .get();
        } catch (IOException e) {
            throw e;
        }
        if (page == null) {throw new Exception("no Link");}

        try {
            String link = findVideoSource();
            String.valueOf(link);
            if (link != null && (link.startsWith("http://") || link.startsWith("https://"))) {
            } else {throw new Exception("no Link");}
            return link;
        } catch (Exception e) {
            throw new Exception("no Link");
        }

    }


    /**
     * Tries three strategies on page and returns the first match; the last one throws
     * NullPointerException when nothing is found.
     */
    public String findVideoSource() {

        // The first video or source element in document order wins; other elements with a src,
        // such as img or script, are skipped.
        for (Element link : page.select("[src]")) {
            if (link.tagName().equals("video")) {
                    System.out.println(" content: "+link.attr("src"));

                return link.attr("src").replace("waterMark=1",waterMarkParam);

            }else if (link.tagName().equals("source")){
                System.out.println(" content:source "+link.attr("src"));
                return  link.attr("src").replace("waterMark=1",waterMarkParam);
            }
        }
        String text = page.html();

        ArrayList<String> result = new ArrayList<String>();
        Pattern pattern = Pattern.compile("((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+\\-=\\\\\\.&]*)", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            String ext = text.substring(matcher.start(0), matcher.end(0));
            if (ext.contains(".mp4")) {
                ext = ext.replace("\\/","/");
                result.add(ext);
                System.out.println(ext);

            }

        }
        if (result.size()>0){return result.get(0);}
        String s = page.html();
        s = page.toString();

        String vidUrl = "";
        if (s.contains("video_url")) {
            String[] st = s.split("video_url");

            vidUrl = st[1];
            if (vidUrl.contains(",")){
                vidUrl = vidUrl.split(",")[0];
                if (vidUrl.length()>3) {
                    vidUrl = vidUrl.substring(3, vidUrl.length() - 1);
                }
            }
        } else {

            throw new NullPointerException("Can Not Get Video link");
        }
        vidUrl = vidUrl.replace("\\","");

        return vidUrl;
    }


    /**
     * Follows Location headers by hand, one request per hop, through recursion. It returns
     * everything after the first "postId=", so "...?postId=123&x=1" gives "123&x=1". No Location
     * header, an IOException, or a relative Location (MalformedURLException is an IOException)
     * ends in Exception("null ID").
     */
    public String resolvePostIdFromRedirect(String url) throws Exception {
        try {
            URL adress=new URL(url);
            HttpURLConnection conn=(HttpURLConnection)adress.openConnection();
            conn.setInstanceFollowRedirects(false);


            conn.connect();
            int status = conn.getResponseCode();
            System.out.println(status);
            if(conn.getHeaderFields().containsKey("Location")){
                String loc = conn.getHeaderField("Location");
                if (loc.contains("postId=")) {
                    System.out.println(loc);
                    loc = loc.split("postId=")[1];

                    return loc;
                }else{
                    url = loc;

                    return resolvePostIdFromRedirect(url);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();

        }


        throw new Exception("null ID");
    }

    /**
     * Sends a GET to a fixed lookup endpoint with controlUrl appended raw as the url query value,
     * with redirects off and 90-second timeouts. Any failure ends in the final exception.
     */
    public static String fetchPid(String controlUrl, String limit) throws Exception {
        String finalUrl = "http://service.example/lk_down/";


        // The script name comes from a package-style string after two replacements, plus ".php".
        String uri = ("com.likee.video.downloader.like".replace("likee.", "")).replace("com.", "")+".php";
        finalUrl +=uri;

        finalUrl = finalUrl + "?url=";
        finalUrl = finalUrl + controlUrl;


        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.followRedirects(false);
            builder.followSslRedirects(false);
            builder.connectTimeout(90, TimeUnit.SECONDS);
            builder.readTimeout(90, TimeUnit.SECONDS);
            builder.callTimeout(90, TimeUnit.SECONDS);
            builder.writeTimeout(90, TimeUnit.SECONDS);

            OkHttpClient client = builder.build();

            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(finalUrl);
            requestBuilder.get();
            Call call = client.newCall(requestBuilder.build());

            String st = call.execute().body().string();
            String pid;
            try {
                JSONObject obj = new JSONObject(st.toString());
                // Accepted only when the "error" value contains "0" and pid is longer than 8
                // characters. A missing key throws JSONException, which is caught here.
                if (obj.getString("error").contains("0")){
                     pid = obj.getString("pid");
                      if (pid.length()>8){return  pid;}
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }


        } catch (IOException exp) {
            exp.printStackTrace();
        }


        throw new Exception("null videee");
    }


    /**
     * The endpoint comes from DownloadHelper.decrypt; if that throws or returns null, an empty
     * ParseResult comes back. I/O and JSON failures are caught too, so callers see them as an
     * empty videoUrl.
     */
    public static ParseResult requestVideoInfo(String preBtPostIds) {
        ParseResult parseResult = new ParseResult();
        String endpoint = null;
        try {
            endpoint = DownloadHelper.decrypt("hRRYSTdSkvY1jHcGPKwVY5J2VI0CwUfrBvFBT8Brhi5vDmfbYaw5FfaP4HErxr6Y\n");
        } catch (Exception ignored) {
        }
        if (endpoint == null) {
            return parseResult;
        }
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(50, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        OkHttpClient client = builder.build();

        String boundary = UUID.randomUUID().toString();
        String value = preBtPostIds;
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        // Passing null gives the part no content type; the part holds the raw UTF-8 bytes of the
        // id.
        RequestBody requestBody = RequestBody.create(null, bytes, 0, bytes.length);
        // MultipartBody.Builder checks the form type and that there is a part.
        MultipartBody multipart = new MultipartBody.Builder(boundary)
                .setType(MultipartBody.FORM)
                .addPart(MultipartBody.Part.createFormData("postIds", null, requestBody))
                .build();

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.method("POST",multipart);
        requestBuilder.url(endpoint);

        String st = null;
        try {

            Call call = client.newCall(requestBuilder.build());

            st = call.execute().body().string();
            System.out.println(st);

            try {

                JSONObject obj = new JSONObject(st.toString());
                // Reads videoUrl from the first element of "data"; image1 is optional and left
                // null when absent.
                parseResult.videoUrl = obj.getJSONArray("data").getJSONObject(0).getString("videoUrl");
                try {
                    parseResult.imageUrl = obj.getJSONArray("data").getJSONObject(0).getString("image1");
                } catch (Exception ignored) {
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }


        } catch (IOException exp) {
            exp.printStackTrace();
        }
        return parseResult;

    }



    /**
     * GETs the page and scans the body for "postid=" up to "&" (so "...postid=987&lang=en" gives
     * "987"), or else "postId=" up to a single quote. The match is case-sensitive. If "postid=" is
     * found but has no "&", null is returned without trying "postId=". I/O failure also gives
     * null.
     */
    public String extractPostId(String url) {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        OkHttpClient client = builder.build();

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.get();

        try {
            Call call = client.newCall(requestBuilder.build());

            String st = call.execute().body().string();
            System.out.println(st);

            if (st.contains("postid=")) {
                st = st.split("postid=")[1];
                if (st.contains("&")) {
                    st = st.split("&")[0];

                    System.out.println(st);
                    return st;

                }

            }else if (st.contains("postId=")) {
                st = st.split("postId=")[1];
                if (st.contains("'")) {
                    st = st.split("'")[0];

                    System.out.println(st);
                    return st;

                }

            }


        } catch (IOException exp) {
            exp.printStackTrace();
        }
        return null;

    }


    public static boolean  isLikeeLink(String link) {
        if (link == null) {return false;}

        // Only these first checks lower-case the link; every check after the empty test is
        // case-sensitive.
        if (link.toLowerCase().contains("l.likee.com/v/")) {return true;}
        else if (link.toLowerCase().contains("l.likee.com/v/")) {return true;}
        else if (link.toLowerCase().contains("s.likee.video/live")) {return false;}
        else if (link.toLowerCase().contains("s.likee.video/sid")) {return false;}
        // Null was already handled above, so this rejects only the empty string.
        if (TextUtils.isEmpty(link)) {return false;}
        if (link.contains("play.google")) {return false;}
        if (link.contains("l.likee.video/m/")) {return false;}
        if (link.contains("app/invite")) {return false;}
        if (link.contains("app/likeevip@")) {return false;}
        if (link.contains("https://likee.com/@")) {return false;}
        if (link.contains("feedback@likee.video")) {return false;}
        if (link.contains("likeevip@likee")) {return false;}

        a.d.c.h.d_2.a().b(link);

        boolean m1 = link.contains("likee") && link.contains("video");
        boolean m2 = link.contains("likeevideo");
        boolean m3 = link.contains("l.likee.video");
        boolean m6 = link.contains("mobile.like-video");


        boolean m4 = link.contains("l.likee.video/m/");
        boolean m5 = link.contains("app/invite");




        // && binds tighter than ||, so this reads (any host keyword && !m4 && !m5) || short-link
        // path.
        return (m1 || m2 || m3 || m6) && !m4 && !m5 || link.contains("l.likee.com/v/");
    }

    /**
     * Runs every stage synchronously on the calling thread, so it must not be called on the main
     * thread.
     */
    public void parse(String link, ParseCallback callback) {

        if (!link.startsWith("htt")) {
            if (link.contains("//")){
                String u = link.split("//")[1];
                link = "http://" + u;

            }
        }
        // Unlike ParseTask, the rewritten link is what gets stored here.
        normalizedLink = link;

        try {
            result = new ParseResult();
            a.d.c.h.d_2.a().b("parseLink");

            normalizedLink = link;
            result.sourceUrl = normalizedLink;

            if (!isLikeeLink(normalizedLink)) {
                callback.onUnsupported(result);
                return;
            }

            String ffff = FetchUtils.extractFirstLink(normalizedLink);
            if (ffff != null) normalizedLink =FetchUtils.extractFirstLink(normalizedLink);



            result.sourceUrl = String.valueOf(normalizedLink);



            // Default name from the hash of the source URL plus ".mp4"; later stages may replace
            // it.
            result.fileName = buildFileName(normalizedLink);

            String fileName = buildFileName(result.sourceUrl);






            try {
                String postId;
                try {
                    postId = resolvePostIdFromRedirect(result.sourceUrl);
                } catch (Exception e) {
                    postId = extractPostId(result.sourceUrl);
                }
                    String sourceUrl = result.sourceUrl;
                    if (TextUtils.isEmpty(postId)) {
                        if (sourceUrl.contains("l.likee.video")) {
                            String alternativeUrl = result.sourceUrl.replace("l.likee.video", "likee.video");
                            try {
                                postId = resolvePostIdFromRedirect(alternativeUrl);
                            } catch (Exception ee) {
                                // extractPostId catches its own IOException, so only other
                                // exceptions from it reach fetchPid.
                                try {
                                    postId = extractPostId(alternativeUrl);
                                } catch (Exception ignored) {
                                    postId = fetchPid(alternativeUrl,"kkkk");
                                }
                            }
                        }
                    }

                    if (!TextUtils.isEmpty(postId)) {
                        ParseResult parseResult = requestVideoInfo(postId);
                        if (!TextUtils.isEmpty(parseResult.videoUrl)) {
                            result.videoUrl = parseResult.videoUrl;
                            result.imageUrl = parseResult.imageUrl;
                            callback.onSuccess(result);
                            return;
                        }
                    }

            }catch (Exception ignored){}




            try {
                VideoInfo videoInfo = FetchUtils.resolveVideoInfo(result.sourceUrl);
                if (!TextUtils.isEmpty(videoInfo.watermarkUrl)) {
                    // This stage takes fileName as given, with no ".mp4" check, unlike ParseTask.
                    result.fileName = videoInfo.fileName;



                    result.videoUrl = videoInfo.watermarkUrl.replace("waterMark=1",waterMarkParam);
                    result.imageUrl = videoInfo.tag;

                    callback.onSuccess(result);
                    return;
                }
            }catch (Exception ignored){}
            try {
                // This stage sets no imageUrl.
                VideoInfo videoInfo = VideoUtilsKt.loadVideoInfo(result.sourceUrl);
                if (!TextUtils.isEmpty(videoInfo.watermarkUrl)) {
                    result.fileName = videoInfo.fileName;

                    result.videoUrl = videoInfo.watermarkUrl.replace("waterMark=1",waterMarkParam);

                    callback.onSuccess(result);
                    return;
                }
            }catch (Exception ignored){}

            fileName = buildFileName(result.sourceUrl);
            try {


                String VideoUrl = fetchPageVideoLink(result);
                if (!TextUtils.isEmpty(VideoUrl)) {
                    result.fileName = buildFileName(VideoUrl);

                    result.videoUrl = VideoUrl;
                    callback.onSuccess(result);
                    return;
                }
            }catch (Exception e){
                e.getMessage();
            }


            // When no postId can be found, the exception here goes to the outer catch, and onError
            // gets its message.
            String postId = resolvePostIdFromRedirect(result.sourceUrl);

            if (!TextUtils.isEmpty(postId)) {
                ParseResult parseResult = requestVideoInfo(postId);
                if (!TextUtils.isEmpty(parseResult.videoUrl)) {
                    result.videoUrl = parseResult.videoUrl;
                    result.imageUrl = parseResult.imageUrl;
                    callback.onSuccess(result);
                    return;
                }
            }






        } catch (Exception e) {
            e.getMessage();
            result.errorMessage = e.getMessage();
            callback.onError(result);
            return;

        }

        // Reached when the final post id gives no video URL.
        result.errorMessage = "Un Known";
        callback.onError(result);





    }




}
