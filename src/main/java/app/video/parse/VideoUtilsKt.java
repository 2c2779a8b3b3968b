/*
 * Turns a shared video link into a VideoInfo. loadVideoInfo fetches the page through
 * getHomePageDocumentAll, which tries two OkHttp loaders and then Jsoup; each loader accepts only
 * HTML containing "_4.mp4". The video URL is then taken from the page text by extractWatermarkUrl
 * or, failing that, from src attributes by findVideoSrc. It is normalized and paired with a file
 * name built from extractPersonName and extractVideoId. Clipboard reading, recursive listing of
 * large local files and small Kotlin-style string and collection helpers sit alongside, and the
 * class keeps no shared state.
 */
package app.video.parse;

import a.d.c.h.d_2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import app.history.AnalyticsLogger;
import app.history.FileDateComparator;
import app.linkcopy.LinkHolder;

import kotlin.ExceptionsKt;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class VideoUtilsKt {
    /**
     * A null receiver or other is reported by Intrinsics.checkNotNullParameter, which throws, so
     * the throw null after it is never reached; otherwise ignoreCase picks the case-sensitive or
     * case-insensitive String.regionMatches overload.
     */
    public static  final boolean regionMatches(String receiver, int thisOffset, String other, int otherOffset, int length, boolean ignoreCase) {
        if (receiver != null) {
            if (other != null) {
                return !ignoreCase ? receiver.regionMatches(thisOffset, other, otherOffset, length) : receiver.regionMatches(ignoreCase, thisOffset, other, otherOffset, length);
            }
            Intrinsics.checkNotNullParameter(other, "other");
            throw null;
        }
        Intrinsics.checkNotNullParameter(receiver, "$this$regionMatches");
        throw null;
    }
    /**
     * Rebuilds the encoded path and query as sent on the wire, e.g. path /a/b with query x=1 gives
     * "/a/b?x=1"; without a query only the path is returned, while an empty but present query
     * still leaves a trailing '?'.
     */
    public static String fullUrl(HttpUrl url) {
        String path = url.encodedPath();
        String query = url.encodedQuery();
        if (query == null) {
            return path;
        }
        return path + '?' + query;
    }
    /**
     * Only a one-element array succeeds; an empty one throws NoSuchElementException and two or
     * more throw IllegalArgumentException.
     */
    public static final char singleChar(char[] chars) {
        int length = chars.length;
        if (length == 0) {
            throw new NoSuchElementException("Array is empty.");
        } else if (length == 1) {
            return chars[0];
        } else {
            throw new IllegalArgumentException("Array has more than one element.");
        }
    }
    /**
     * When bit value 2 is set in mask, the passed ignoreCase is overridden with false. The
     * case-insensitive path compares prefix.length() characters from offset 0, so a prefix longer
     * than str simply yields false.
     */
    public static boolean startsWithPrefix$default(String str, String prefix, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        if (prefix == null) {
            Intrinsics.checkNotNullParameter(prefix, "prefix");
            throw null;
        } else if (!ignoreCase) {
            return str.startsWith(prefix);
        } else {
            return regionMatches(str, 0, prefix, 0, prefix.length(), ignoreCase);
        }
    }
    /**
     * Accepts 2 to 36 inclusive; e.g. 40 throws with the message "radix 40 was not in valid range
     * 2..36".
     */
    public static final int checkRadix(int radix) {
        if (2 <= radix && 36 >= radix) {
            return radix;
        }
        StringBuilder message = new StringBuilder("radix ");
        message.append(radix);
        message.append(" was not in valid range ");
        message.append(new IntRange(2, 36));
        throw new IllegalArgumentException(message.toString());
    }

    /**
     * With no pending cause, a close failure propagates through sneakyThrow even if it is checked.
     * With a cause, the close failure is added to the cause as suppressed and is not thrown
     * here.
     */
    public static final void closeFinally(Closeable closeable, Throwable cause) {
        try {
            if (cause == null) {
                closeable.close();
            } else {
                try {
                    closeable.close();
                } catch (Throwable closeError) {
                    ExceptionsKt.addSuppressed(cause, closeError);
                }
            }
        } catch (Throwable thrown) {
            // Reached only when cause is null, because the other branch catches the close failure
            // itself; sneakyThrow lets a checked IOException leave this method without a throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Only a Collection reports its real size without iterating; any other Iterable gets
     * defaultSize instead of being counted.
     */
    public static final <T> int collectionSizeOrDefault(Iterable<? extends T> iterable, int defaultSize) {
        if (iterable != null) {
            return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
        }
        Intrinsics.checkNotNullParameter(iterable, "$this$collectionSizeOrDefault");
        throw null;
    }

    /**
     * Label and message are joined by three spaces before being passed on.
     */
    public static void logDebug(String label, String message) {
        d_2.a().b(label + "   " + message);
    }

    /**
     * Both upper- and lower-case comparisons are made because some characters share one case
     * mapping but not the other.
     */
    public static final boolean charsEqualMaybeIgnoreCase(char first, char second, boolean ignoreCase) {
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        if (Character.toUpperCase(first) == Character.toUpperCase(second)) {
            return true;
        }
        return Character.toLowerCase(first) == Character.toLowerCase(second);
    }

    public static final boolean equalsMaybeIgnoreCase(String str, String other, boolean ignoreCase) {
        return !ignoreCase ? str.equals(other) : str.equalsIgnoreCase(other);
    }
    public static String normalizeUrl(String url) {
        String normalized = url.replace("https", "http");
        if (normalized.contains("?")) {
            normalized = new StringTokenizer(normalized, "?").nextToken();
        }
        return normalized.replace("_4.mp4", ".mp4");
    }

    /**
     * Flattens all files under the given directories, orders them with FileDateComparator, keeps
     * those over 102400 bytes and wraps each absolute path in a LinkHolder.
     */
    public static List<LinkHolder> collectVideoFiles(List<java.io.File> dirs) {
        ArrayList allFiles = new ArrayList();
        for (java.io.File file : dirs) {
            file.getAbsolutePath();
            allFiles.addAll(listFilesRecursive(file));
        }
        // Sorting happens before filtering, so the kept files stay in the comparator's order.
        Collections.sort(allFiles, new FileDateComparator());
        ArrayList videoFiles = new ArrayList();
        Iterator<java.io.File> iterator = allFiles.iterator();
        while (iterator.hasNext()) {
            java.io.File file = iterator.next();
            // skip files of 100 KB or less
            if (file.length() > 102400) {
                videoFiles.add(new LinkHolder(file.getAbsolutePath()));
            }
        }
        return videoFiles;
    }

    /**
     * Returns null for every missing piece: no clipboard service, no clip description, a clip not
     * marked text/plain, no clip, no first item or text, or empty text.
     */
    public static String readClipboardText(Context context) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager == null) {
            return null;
        }
        if (clipboardManager.getPrimaryClipDescription() == null) {
            return null;
        }
        if (!clipboardManager.getPrimaryClipDescription().hasMimeType("text/plain")) {
            return null;
        }
        ClipData primaryClip = clipboardManager.getPrimaryClip();
        if (primaryClip == null) {
            return null;
        }
        if (primaryClip.getItemCount() <= 0 || primaryClip.getItemAt(0) == null || primaryClip.getItemAt(0).getText() == null) {
            return null;
        }
        // getText returns a CharSequence, possibly styled, so it is flattened to a plain String.
        String text = String.valueOf(primaryClip.getItemAt(0).getText());
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        return text;
    }
    /**
     * Uses Jsoup directly with a mobile user agent and a 20000 ms timeout; a page without "_4.mp4"
     * is treated as a failure, the same as a connection error.
     */
    public static Document getHomePageDocument2(String url) throws IOException {
        Document document = Jsoup.connect(url).userAgent("Mozilla/5.0 (Linux; U; Android 4.1.1; en-us; Samsung Galaxy S2 - 4.1.1 - API 16 - 480x800 Build/JRO03S) AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30").timeout(20000).get();
        if (document == null) {
            throw new RuntimeException("Can Not Connect to This Link");
        } else if (document.html().contains("_4.mp4")) {
            return document;
        } else {
            throw new RuntimeException("no Video");
        }
    }
    /**
     * Loaders run in this order: OkHttp with 20 s timeouts, OkHttp with longer timeouts, then
     * Jsoup. Each success logs its own elapsed time under a label, while "Error" covers the whole
     * time since startTime.
     */
    public static Document getHomePageDocumentAll(String url) throws IOException {
        long startTime = System.currentTimeMillis();
        // each loader is tried in turn; only the last one's failure is thrown
        try {
            long loadStart = System.currentTimeMillis();
            Document document = getHomePageDocument3(url);
            AnalyticsLogger.logLoadInfo("OkHttp", System.currentTimeMillis() - loadStart);
            return document;
        } catch (Exception okHttpError) {
            try {
                long loadStart = System.currentTimeMillis();
                Document document = getHomePageDocument(url);
                AnalyticsLogger.logLoadInfo("HomePage", System.currentTimeMillis() - loadStart);
                return document;
            } catch (Exception homePageError) {
                try {
                    long loadStart = System.currentTimeMillis();
                    Document document = getHomePageDocument2(url);
                    AnalyticsLogger.logLoadInfo("HomePage_2", System.currentTimeMillis() - loadStart);
                    return document;
                } catch (Exception error) {
                    AnalyticsLogger.logLoadInfo("Error", System.currentTimeMillis() - startTime);
                    throw error;
                }
            }
        }
    }
    /**
     * Differs from getHomePageDocument3 only in its 30 s connect and 50 s read timeouts; the raw
     * body is printed before parsing, and a page without "_4.mp4" fails.
     */
    public static Document getHomePageDocument(String url) throws Exception {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(30L, unit);
        builder.writeTimeout(20L, unit);
        builder.readTimeout(50L, unit);
        OkHttpClient client = builder.build();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.get();
        requestBuilder.addHeader("User-Agent", "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/535.21 (KHTML, like Gecko) Chrome/19.0.1042.0 Safari/535.21");
        String body = client.newCall(requestBuilder.build()).execute().body().string();
        System.out.println(body);
        Document parse = Jsoup.parse(body);
        if (parse == null) {
            throw new Exception(" getHomePageDocument3 doclink null");
        } else if (parse.html().contains("_4.mp4")) {
            return parse;
        } else {
            throw new RuntimeException("no Video");
        }
    }
    /**
     * First loader tried by getHomePageDocumentAll, with 20 s connect, write and read timeouts and
     * a desktop user agent.
     */
    public static Document getHomePageDocument3(String url) throws Exception {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(20L, unit);
        builder.writeTimeout(20L, unit);
        builder.readTimeout(20L, unit);
        OkHttpClient client = builder.build();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.get();
        requestBuilder.addHeader("User-Agent", "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/535.21 (KHTML, like Gecko) Chrome/19.0.1042.0 Safari/535.21");
        String body = client.newCall(requestBuilder.build()).execute().body().string();
        System.out.println(body);
        Document parse = Jsoup.parse(body);
        if (parse == null) {
            throw new Exception(" getHomePageDocument3 doclink null");
        } else if (parse.html().contains("_4.mp4")) {
            return parse;
        } else {
            throw new RuntimeException("no Video");
        }
    }
    /**
     * Maps a primitive Java class to its wrapper by name, e.g. int to Integer, and returns a
     * non-primitive class unchanged. The KClass must be a ClassReference or the cast fails.
     */
    public static final <T> Class<T> javaObjectType(KClass<T> kClass) {
        if (kClass != null) {
            Class javaClass = ((ClassReference) kClass).getJClass();
            if (!javaClass.isPrimitive()) {
                return javaClass;
            }
            switch (javaClass.getName()) {
                case "double":
                    javaClass = Double.class;
                    break;
                case "int":
                    javaClass = Integer.class;
                    break;
                case "byte":
                    javaClass = Byte.class;
                    break;
                case "char":
                    javaClass = Character.class;
                    break;
                case "long":
                    javaClass = Long.class;
                    break;
                case "void":
                    javaClass = Void.class;
                    break;
                case "boolean":
                    javaClass = Boolean.class;
                    break;
                case "float":
                    javaClass = Float.class;
                    break;
                case "short":
                    javaClass = Short.class;
                    break;
                default:
                    break;
            }
            return javaClass;
        } else {
            Intrinsics.checkNotNullParameter(kClass, "$this$javaObjectType");
            throw null;
        }
    }
    /**
     * An id is accepted only if it is shorter than 10 characters after removing '/'. Otherwise the
     * next marker is tried. For example ".../v/AbC12/" gives "AbC12". The marker matches in any
     * case, and a URL that ends right at a marker gives an empty id.
     */
    public static String extractVideoId(String url) {

        String videoId;
        // short links carry the id after "/v/"; anything else falls back to a hash of the link
        if (!url.toLowerCase().contains("l.likee.video/v/") || (videoId = url.trim().split("(?i)l.likee.video/v/", -1)[1].replace("/", "")).length() >= 10) {
            if (!url.toLowerCase().contains("l.likee/v/") || (videoId = url.trim().split("(?i)l.likee/v/", -1)[1].replace("/", "")).length() >= 10) {
                if (!url.toLowerCase().contains("l.likee.com/v/") || (videoId = url.trim().split("(?i)l.likee.com/v/", -1)[1].replace("/", "")).length() >= 10) {
                    // The fallback is the decimal md5HashCode, which can be negative, so
                    // loadVideoInfo turns its '-' into '_'.
                    return "" + md5HashCode(url);
                }
            }
        }
        return videoId;
    }
    /**
     * Cuts at the first dot, so "clip.part.mp4" gives "clip" and ".hidden" gives an empty string;
     * a name without a dot is returned whole.
     */
    public static final String fileNameWithoutExtension(java.io.File file) {
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "name");
        int dotIndex = StringsKt.indexOf(name, ".", 0, false);
        if (dotIndex != -1) {
            String substring = name.substring(0, dotIndex);
            Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            return substring;
        }
        return name;
    }

    /**
     * Looks first for a readable "alternateName" value, then for a "name" after "Person" before
     * that key, and otherwise returns "k_". Null input throws, and any parsing failure just moves
     * on to the next attempt.
     */
    public static String extractPersonName(String html) {
        if (html == null) {
            throw new RuntimeException("Can Not Connect to This Link");
        }
        String alternateName = null;
        try {
            if (html.contains("alternateName")) {
                // The value runs to the next comma, loses quotes and colons, and has leading and
                // trailing runs of characters other than letters, digits, whitespace, '%' and '^'
                // stripped; e.g. "alternateName":"-jo-hn!", gives "jo_hn".
                alternateName = html.split("alternateName")[1].split(",")[0].replace("\"", "").replace(":", "").trim()
                        .replaceAll("^[^\\p{L}^\\p{N}\\s%]+|[^\\p{L}^\\p{N}\\s%]+$", "").replace("-", "_");
                alternateName = alternateName.trim();
            }
        } catch (Exception e) {
            alternateName = null;
        }
        if (alternateName != null) {
            try {
                // An empty alternate name also fails to parse and is therefore returned as an
                // empty string.
                Long.parseLong(alternateName);
            } catch (Exception e) {
                // only a non-numeric alternate name is used as the name
                return alternateName;
            }
        }
        try {
            if (html.contains("alternateName") && html.contains("Person")) {
                // Only the text before the first "alternateName" is searched: after its first
                // "Person", the part after the first following "name" up to the next "name" or the
                // end, cleaned the same way but without cutting at a comma.
                String beforeAlternateName = html.split("alternateName")[0];
                if (beforeAlternateName.contains("Person")) {
                    String afterPerson = beforeAlternateName.split("Person")[1];
                    if (afterPerson.contains("name")) {
                        return afterPerson.split("name")[1].replace("\"", "").replace(":", "").trim()
                                .replaceAll("^[^\\p{L}^\\p{N}\\s%]+|[^\\p{L}^\\p{N}\\s%]+$", "").replace("-", "_")
                                .trim();
                    }
                }
            }
        } catch (Exception e) {
        }
        // Any missing marker or failure in the second attempt, e.g. "Person" at the very end of
        // the prefix, leaves this constant.
        return "k_";
    }

    /**
     * Fetches the page, extracts the video URL, then builds "<person>_<id>.mp4". For example,
     * person "jo_hn" and id "AbC12" give "jo_hn_AbC12.mp4". Any failure before normalization
     * surfaces as "videoInfo 22 Null".
     */
    public static VideoInfo loadVideoInfo(String url) {
        VideoInfo videoInfo;
        try {
            videoInfo = new VideoInfo();
            videoInfo.document = getHomePageDocumentAll(url);
            videoInfo.html = videoInfo.document.toString();
            try {
                videoInfo.watermarkUrl = extractWatermarkUrl(videoInfo.document);
                System.out.println("whtermarkUrl :" + videoInfo.watermarkUrl);
            } catch (Exception primaryError) {
                try {
                    videoInfo.watermarkUrl = findVideoSrc(videoInfo.document);
                    System.out.println("whtermarkUrl :" + videoInfo.watermarkUrl);
                } catch (Exception fallbackError) {
                    throw new RuntimeException("videoInfo 11 Null");
                }
            }
            videoInfo.fileName = extractPersonName(videoInfo.document.toString()) + "_" + String.valueOf(extractVideoId(url)).replace("-", "_");
        } catch (Exception e) {
            System.out.println("getHomePageDocumentAll Error :" + e.getMessage());
            throw new RuntimeException("videoInfo 22 Null");
        }
        // Normalization runs after the try, so the stored URL is already in its http, query-free
        // ".mp4" form before the fallback name hashes it.
        videoInfo.watermarkUrl = normalizeUrl(videoInfo.watermarkUrl);
        String fileName = videoInfo.fileName;
        if (TextUtils.isEmpty(fileName)) {
            StringBuilder fallbackName = new StringBuilder("k");
            fallbackName.append(String.valueOf(md5HashCode(videoInfo.watermarkUrl)).replace("-", "_"));
            fileName = fallbackName.toString();
        }
        // The check is case-sensitive, so a name ending in ".MP4" still gets ".mp4" appended.
        if (!fileName.endsWith(".mp4")) {
            fileName = fileName + ".mp4";
        }
        videoInfo.fileName = fileName;
        return videoInfo;
    }

    /**
     * Returns String.hashCode of the 32-character lower-case hex MD5 of the UTF-8 bytes, not the
     * digest itself, so the result may be negative. Both checked exceptions are rethrown
     * unchecked.
     */
    public static int md5HashCode(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                int i = b & 0xff;
                // Bytes below 16 get a leading zero so every byte takes exactly two hex digits.
                if (i < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(i));
            }
            return sb.toString().hashCode();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }
    }
    /**
     * Same hash as md5HashCode but as a decimal string; if MD5 or UTF-8 is unavailable it falls
     * back to the current time as day, hour, minute, second and milliseconds, which does not
     * depend on str.
     */
    public static String md5HashString(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                int i = b & 0xff;
                if (i < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(i));
            }
            return String.valueOf(sb.toString().hashCode());
        } catch (NoSuchAlgorithmException e) {
            return new SimpleDateFormat("ddHHmmssSS", Locale.getDefault()).format(new Date());
        } catch (UnsupportedEncodingException e) {
            return new SimpleDateFormat("ddHHmmssSS", Locale.getDefault()).format(new Date());
        }
    }
    /**
     * Gathers src from video and source elements in document order and returns the last one
     * containing "_4.mp4", whereas extractWatermarkUrl returns the first match; other tags with
     * src, such as img, are ignored.
     */
    public static String findVideoSrc(Document document) {
        ArrayList sources = new ArrayList();
        Iterator<Element> elements = document.select("[src]").iterator();
        while (elements.hasNext()) {
            Element element = elements.next();
            if (element.tagName().equals("video")) {
                StringBuilder line = new StringBuilder(" content: ");
                line.append(element.attr("src"));
                System.out.println(line.toString());
                sources.add(element.attr("src"));
            } else if (element.tagName().equals("source")) {
                StringBuilder line = new StringBuilder(" content:source ");
                line.append(element.attr("src"));
                System.out.println(line.toString());
                sources.add(element.attr("src"));
            }
        }
        Iterator candidates = sources.iterator();
        String videoSrc = null;
        while (candidates.hasNext()) {
            String candidate = (String) candidates.next();
            if (candidate.contains("_4.mp4")) {
                videoSrc = candidate;
            }
        }
        if (videoSrc != null) {
            return videoSrc;
        }
        throw new RuntimeException("00 Can Not Connect to This Link");
    }
    public static String extractWatermarkUrl(Document document) {
        String html = document.toString();
        ArrayList urls = new ArrayList();
        // Flag value 2 is Pattern.CASE_INSENSITIVE. The pattern takes a scheme, then "//" or
        // backslashes, then a run of URL-like characters, so escaped URLs inside scripts are found
        // too.
        Matcher matcher = Pattern.compile("((http?|https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)", 2).matcher(html);
        while (matcher.find()) {
            String url = html.substring(matcher.start(0), matcher.end(0));
            String lowerCase = url.toLowerCase();
            // Drops links ending in .js, .svg, .jpg, .png, .com, .com/ or .php, compared in lower
            // case; kept URLs retain their original case.
            if (!lowerCase.endsWith(".js") && !lowerCase.endsWith(".svg") && !lowerCase.endsWith(".jpg") && !lowerCase.endsWith(".png") && !lowerCase.endsWith(".com") && !lowerCase.endsWith(".com/") && !lowerCase.endsWith(".php")) {
                urls.add(url);
            }
        }
        // An empty list and a list with no "_4.mp4" entry fail with different messages.
        if (urls.size() == 0) {
            throw new RuntimeException("Null extractUrls");
        }
        Iterator candidates = urls.iterator();
        while (candidates.hasNext()) {
            String candidate = (String) candidates.next();
            if (candidate.contains("_4.mp4")) {
                return candidate.replace("\\/", "/");
            }
        }
        throw new RuntimeException("00 Can Not Connect to This Link");
    }
    /**
     * Returns only non-directory entries, descending into subdirectories depth first; a directory
     * whose listFiles returns null, such as a non-directory or an unreadable one, contributes
     * nothing.
     */
    public static List<java.io.File> listFilesRecursive(java.io.File dir) {
        ArrayList files = new ArrayList();
        java.io.File[] children = dir.listFiles();
        if (children == null) {
            return files;
        }
        for (java.io.File child : children) {
            if (!child.isDirectory()) {
                files.add(child);
            } else {
                files.addAll(listFilesRecursive(child));
            }
        }
        return files;
    }
    /**
     * The returned list is immutable, so add or remove throws UnsupportedOperationException.
     */
    public static final <T> List<T> singletonListOf(T element) {
        List<T> singletonList = Collections.singletonList(element);
        Intrinsics.checkNotNullExpressionValue(singletonList, "java.util.Collections.singletonList(element)");
        return singletonList;
    }
    /**
     * Moves a negative remainder into 0 to divisor-1 for a positive divisor, e.g. -7 % 3 is -1,
     * plus 3 gives 2; a zero divisor throws ArithmeticException.
     */
    public static final int positiveMod(int value, int divisor) {
        int remainder = value % divisor;
        return remainder < 0 ? remainder + divisor : remainder;
    }
    /**
     * The comparison is case-sensitive, so only exactly "GET" and "HEAD" return false.
     */
    public static boolean allowsRequestBody(String method) {
        return (method.equals("GET") || method.equals("HEAD")) ? false : true;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
