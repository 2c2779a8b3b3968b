/*
 * Turns failure messages into download error codes, builds ranged requests, and manages small
 * per-download files that each hold one long value. resolveVideoInfo tries four page fetchers in a
 * fixed order, pulls the window.data JSON out of the page and fills a VideoInfo, asking a POST
 * endpoint when the page gives no video URL. appendField, appendMessageFields, escapeBytes and
 * toSnakeCase call each other to print a message object as indented text. The object holds no
 * fields, so calls share no state; only files on disk link the path builders, readers and writers.
 */
package app.fetch.util

import a.d.b.c.e0.g_2
import a.d.c.h.e.k.q0
import a.d.c.h.e.k.r0
import a.d.e.j_2
import a.d.e.k_2
import a.d.e.l_2
import a.d.e.n
import android.content.Context
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.text.TextUtils
import android.view.View
import app.video.parse.*
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.database.DownloadInfo
import e.h.l.o
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.RandomAccessFile
import java.io.UnsupportedEncodingException
import java.lang.reflect.Method
import java.math.BigInteger
import java.net.SocketTimeoutException
import java.nio.charset.StandardCharsets
import java.security.DigestInputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.EnumSet
import java.util.HashMap
import java.util.Locale
import java.util.Random
import java.util.TreeSet
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import java.util.regex.Pattern
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.nibor.autolink.LinkExtractor
import org.nibor.autolink.LinkType

object FetchUtils {
    fun toFetchError(throwable: Throwable): a.a.a.c {
        val message = throwable.message.orEmpty()
        val isTimeout = throwable is SocketTimeoutException
        val errorMessage = if (isTimeout && message.isEmpty()) "timeout" else message
        var error= toFetchErrorCode(errorMessage)
        // These fallbacks apply only when the text matched no rule, so a recognised message keeps
        // its own code even for a timeout or IOException.
        if (error == a.a.a.c.UNKNOWN && isTimeout) {
            error = a.a.a.c.CONNECTION_TIMED_OUT
        } else if (error == a.a.a.c.UNKNOWN && throwable is IOException) {
            error = a.a.a.c.UNKNOWN_IO_ERROR
        }
        error.I = throwable
        return error
    }

    /**
     * Tests run top to bottom and the first match wins, so order decides overlaps. Example:
     * "Failed to connect: timeout" contains "timeout", so it returns CONNECTION_TIMED_OUT before
     * the REQUEST_NOT_SUCCESSFUL test is reached. Most tests ignore case, but some compare the
     * whole string with equals and others look for a substring.
     */
    fun toFetchErrorCode(str: String?): a.a.a.c {
        // A null or empty message gives UNKNOWN without further checks.
        return if (str.isNullOrEmpty()) {
            a.a.a.c.UNKNOWN
        } else if (str.equals("request_with_file_path_already_exist", ignoreCase = true) || str.contains(
                "UNIQUE constraint failed: requests._file (code 2067)",
                ignoreCase = true
            )
        ) {
            a.a.a.c.REQUEST_WITH_FILE_PATH_ALREADY_EXIST
        } else if (str.contains("UNIQUE constraint failed: requests._id", ignoreCase = false)) {
            a.a.a.c.REQUEST_WITH_ID_ALREADY_EXIST
        } else if (str.contains("empty_response_body", ignoreCase = true)) {
            a.a.a.c.EMPTY_RESPONSE_FROM_SERVER
        } else if (str.equals("FNC", ignoreCase = true) || str.equals(
                "open failed: ENOENT (No such file or directory)",
                ignoreCase = true
            )
        ) {
            a.a.a.c.FILE_NOT_CREATED
        } else if (str.contains(
                "recvfrom failed: ETIMEDOUT (Connection timed out)",
                ignoreCase = true
            ) || str.contains("timeout", ignoreCase = true) || str.contains(
                "Software caused connection abort",
                ignoreCase = true
            ) || str.contains("Read timed out at", ignoreCase = true)
        ) {
            a.a.a.c.CONNECTION_TIMED_OUT
        } else if (str.equals("java.io.IOException: 404", ignoreCase = true) || str.contains(
                "No address associated with hostname",
                ignoreCase = false
            )
        ) {
            a.a.a.c.HTTP_NOT_FOUND
        } else if (str.contains("Unable to resolve host", ignoreCase = false)) {
            a.a.a.c.UNKNOWN_HOST
        } else if (str.equals(
                "open failed: EACCES (Permission denied)",
                ignoreCase = true
            )
        ) {
            a.a.a.c.WRITE_PERMISSION_DENIED
        } else if (str.equals(
                "write failed: ENOSPC (No space left on device)",
                ignoreCase = true
            ) || str.equals("database or disk is full (code 13)", ignoreCase = true)
        ) {
            a.a.a.c.NO_STORAGE_SPACE
        } else if (str.equals(
                "UNIQUE constraint failed: requests._id (code 1555)",
                ignoreCase = true
            )
        ) {
            a.a.a.c.REQUEST_ALREADY_EXIST
        } else if (str.equals("fetch download not found", ignoreCase = true)) {
            a.a.a.c.DOWNLOAD_NOT_FOUND
        } else if (str.equals("Fetch data base error", ignoreCase = true)) {
            a.a.a.c.FETCH_DATABASE_ERROR
        } else if (str.contains(
                "request_not_successful",
                ignoreCase = true
            ) || str.contains("Failed to connect", ignoreCase = true)
        ) {
            a.a.a.c.REQUEST_NOT_SUCCESSFUL
        } else {
            // The remaining checks are substring tests that return on the first hit, so their
            // order matters the same way as the chain above.
            if (str.contains("invalid content hash", ignoreCase = true)) {
                return a.a.a.c.INVALID_CONTENT_HASH
            }
            // An incomplete download is reported as a generic I/O error, not as a code of its own.
            if (str.contains("download_incomplete", ignoreCase = true)) {
                return a.a.a.c.UNKNOWN_IO_ERROR
            }
            if (str.contains("failed_to_update_request", ignoreCase = true)) {
                return a.a.a.c.FAILED_TO_UPDATE_REQUEST
            }
            if (str.contains("failed_to_add_completed_download", ignoreCase = true)) {
                return a.a.a.c.FAILED_TO_ADD_COMPLETED_DOWNLOAD
            }
            if (str.contains("fetch_file_server_invalid_response_type", ignoreCase = true)) {
                return a.a.a.c.FETCH_FILE_SERVER_INVALID_RESPONSE
            }
            if (str.contains("request_does_not_exist", ignoreCase = true)) {
                return a.a.a.c.REQUEST_DOES_NOT_EXIST
            }
            if (str.contains("no_network_connection", ignoreCase = true)) {
                return a.a.a.c.NO_NETWORK_CONNECTION
            }
            if (str.contains("file_not_found", ignoreCase = true)) {
                return a.a.a.c.FILE_NOT_FOUND
            }
            if (str.contains(
                    "fetch_file_server_url_invalid",
                    ignoreCase = true
                )
            ) {
                return a.a.a.c.FETCH_FILE_SERVER_URL_INVALID
            }
            if (str.contains("request_list_not_distinct", ignoreCase = true)) {
                return a.a.a.c.ENQUEUED_REQUESTS_ARE_NOT_DISTINCT
            }
            if (str.contains("enqueue_not_successful", ignoreCase = true)) {
                return a.a.a.c.ENQUEUE_NOT_SUCCESSFUL
            }
            if (str.contains(
                    "cannot rename file associated with incomplete download",
                    ignoreCase = true
                )
            ) {
                return a.a.a.c.FAILED_TO_RENAME_INCOMPLETE_DOWNLOAD_FILE
            }
            if (str.contains("file_cannot_be_renamed", ignoreCase = true)) {
                return a.a.a.c.FAILED_TO_RENAME_FILE
            }
            if (str.contains("file_allocation_error", ignoreCase = true)) {
                return a.a.a.c.FILE_ALLOCATION_FAILED
            }
            // Reached when no rule matched; toFetchError may still refine this by exception type.
            a.a.a.c.UNKNOWN
        }
    }

    /**
     * Gives 0 for 2xx and 4xx and 1 for 3xx and every other code, including 1xx, 5xx and
     * negatives. Example: 404 gives 0 and 503 gives 1.
     */
    fun classifyHttpStatus(code: Int): Int {
        return when (code) {
            in 200..299 -> 0 // Success
            in 300..399 -> 1 // Redirection
            in 400..499 -> 0 // Client error
            else -> 1
        }
    }

    /**
     * A value of -1 means an open bound. With the defaults the header is "bytes=0-"; start 100 and
     * end 199 give "bytes=100-199"; start -1 and end 500 give "bytes=0-500". The HTTP range end is
     * inclusive.
     */
    fun buildRequestWithRange(
        download: Download,
        rangeStart: Long = -1L,
        rangeEnd: Long = -1L,
        requestMethod: String = "GET",
        priority: Int = 1
    ): a.a.b.c.c_2 {
        // The download's headers are copied into a map that this request owns, and the Range entry
        // is added there.
        val requestHeader = LinkedHashMap<String, String>()
        requestHeader.putAll(download.k())
        val rangeHeader = StringBuilder("bytes=")
        rangeHeader.append(if (rangeStart == -1L) 0L else rangeStart)
        rangeHeader.append("-")
        rangeHeader.append(if (rangeEnd == -1L) "" else rangeEnd)
        // This replaces a "Range" entry copied from the download, since the key is the same; the
        // map is case-sensitive, so a lowercase "range" entry would stay beside it.
        requestHeader["Range"] = rangeHeader.toString()

        return a.a.b.c.c_2(
            download.getId(),
            download.getUrl(),
            requestHeader,
            download.n(),
            download.n().toUri(),
            download.g(),
            download.h(),
            requestMethod,
            download.p(),
            false,
            "",
            priority
        )
    }

    /**
     * Builds a new instance with fields a to i copied from the source, except that the fourth
     * argument is always null.
     */
    fun copyRequestInfo(requestInfo: a.a.b.c.b): a.a.b.c.b {
        return a.a.b.c.b(
            requestInfo.a,
            requestInfo.b,
            requestInfo.c,
            null,
            requestInfo.e,
            requestInfo.f,
            requestInfo.g,
            requestInfo.h,
            requestInfo.i
        )
    }

    /**
     * Does nothing when the file exists. Otherwise it creates missing parent directories and then
     * the file. Any failure throws FileNotFoundException with text ending in " file_not_found",
     * which toFetchErrorCode maps to FILE_NOT_FOUND.
     */
    @Throws(IOException::class)
    fun ensureFileExists(file: File) {
        if (!file.exists()) {
            if (file.parentFile != null && !file.parentFile!!.exists()) {
                if (!file.parentFile!!.mkdirs()) {
                    throw FileNotFoundException(file.toString().plus(" file_not_found"))
                }
                if (!file.createNewFile()) {
                    throw FileNotFoundException(file.toString().plus(" file_not_found"))
                }
            } else {
                if (!file.createNewFile()) {
                    throw FileNotFoundException(file.toString().plus(" file_not_found"))
                }
            }
        }
    }

    /**
     * Asks for the whole resource, so the Range header is "bytes=0-".
     */
    fun createRequest(download: Download, requestMethod: String = "GET"): a.a.b.c.c_2 =
        buildRequestWithRange(download, requestMethod = requestMethod)

    // Always sequential; parallel too when the server reports a usable content length
    fun getSupportedDownloaderTypes(request: a.a.b.c.c_2, downloader: a.a.b.c<*, *>): Set<a.a.b.c.a_2> {
        // SEQUENTIAL is added before anything can fail, so the result is never empty.
        val downloaderTypes = mutableSetOf(a.a.b.c.a_2.SEQUENTIAL)
        try {
            // Only the header map g of the returned response is tested; a null response leaves the
            // set with SEQUENTIAL alone.
            val response = downloader.b1(request, a.a.b.d_2())
            if (response != null) {
                if (hasKnownContentLength(response.g)) {
                    downloaderTypes.add(a.a.b.c.a_2.PARALLEL)
                }
                downloader.h1(response)
            }
        } catch (e: Exception) {
        }
        // Exceptions from the probe are swallowed, so any failure gives {SEQUENTIAL}.
        return downloaderTypes
    }

    /**
     * A first Transfer-Encoding value equal to "chunked" (exact case) gives false at once.
     * Otherwise the first value under content-length, Content-Length or ContentLength, tried in
     * that order, is parsed. Example: {"Content-Length": ["1048576"]} gives true; a missing or
     * non-numeric value becomes -1 and gives false; "0" gives true.
     */
    fun hasKnownContentLength(responseHeadersMap: Map<String, List<String>>): Boolean {
        val transferEncoding = responseHeadersMap["Transfer-Encoding"]?.firstOrNull()
            ?:  responseHeadersMap["TransferEncoding"]?.firstOrNull() ?: ""
        if (transferEncoding == "chunked") return false
        val contentLength = when {
            responseHeadersMap.containsKey("content-length") -> responseHeadersMap["content-length"]
            responseHeadersMap.containsKey("Content-Length") -> responseHeadersMap["Content-Length"]
            responseHeadersMap.containsKey("ContentLength") -> responseHeadersMap["ContentLength"]
            else -> null
        }?.firstOrNull()?.toLongOrNull()?: -1L
        return contentLength > -1L
    }

    /**
     * Hashes the UTF-8 bytes with MD5, writes them as 32 lowercase hex digits, and returns
     * String.hashCode of that text, which can be negative.
     */
    fun md5HashCode(content: String): Int {
        var result = 0
        try {
            val b = MessageDigest.getInstance("MD5").digest(content.toByteArray(StandardCharsets.UTF_8))
            val sb = StringBuilder(b.size*2)
            for (byte in b) {
                // Masking turns the signed byte into 0..255, so the hex text never shows a sign.
                val octet = byte.toInt() and 0xff
                // Single-digit values get a leading zero, so every byte adds exactly two
                // characters.
                if (octet < 16) {
                    sb.append("0")
                }
                sb.append(Integer.toHexString(octet))
            }
            result = sb.toString().hashCode()
        } catch (e: NoSuchAlgorithmException) {
            // The fixed seed makes the fallback the same value on every call, so the result stays
            // stable for equal input even then.
            result = Random(12223L).nextInt()
        } catch (e: UnsupportedEncodingException) {
            result = Random(12223L).nextInt()
        }
        return result
    }

    /**
     * Int arithmetic wraps on overflow, and the order of the arguments matters: swapping url and
     * file usually gives a different id. Distinct pairs can still collide in 32 bits.
     */
    fun getUniqueId(url: String, file: String): Int {
        return url.hashCode() * 31 + file.hashCode()
    }

    /**
     * Acts only when drawable.c.b exists and its a_5 is true. It sums o.h over each ancestor and
     * stops at the first parent that is not a View. It writes the sum to field n of drawable.c and
     * calls y() only when the value changed, so repeated calls with the same layout do nothing.
     */
    fun updateParentOffset(singleView: View, drawable: g_2) {
        val centeredBackgroundDrawable = drawable.c.b
        if (centeredBackgroundDrawable?.a_5 == true) {
            var parent = singleView.parent
            var offsetY = 0f
            while (parent is View) {
                offsetY += o.h(parent)
                parent = parent.parent
            }
            val rippleState = drawable.c
            if (rippleState.n != offsetY) {
                rippleState.n = offsetY
                drawable.y()
            }
        }
    }

    fun getOriginFromUrl(url: String): String {
        var origin = "https://google.com"
        try {
            val uri = Uri.parse(url)
            origin = "${uri.scheme}://${uri.authority}"
        } catch (e: Exception) {
        }
        return origin
    }

    /**
     * A List is expanded into one entry per element under the same name, by recursion. Any other
     * value is written on a new line after indent spaces: strings become bytes through k_2.a and
     * are escaped, a j_2 becomes a nested block indented two more spaces with its brace at the
     * original indent, and other values use toString. Example: name "id", value 5, indent 2
     * appends "\n  id: 5".
     */
    fun appendField(buf: StringBuilder?, indent: Int, name: String, value: Any) {
        if (value is List<*>) {
            val arr = value
            for (`object` in arr) {
                appendField(buf, indent, name, `object`!!)
            }
            return
        }
        // buf is required here; a null buffer throws, although an empty list returns before this
        // point.
        buf!!.append('\n')
        for (i in 0 until indent) {
            buf.append(' ')
        }
        buf.append(name)
        if (value is String) {
            buf.append(": \"").append(escapeBytes(a.d.e.e_2.d_2(value.toByteArray(k_2.a)))).append('"')
        } else if (value is a.d.e.e_2) {
            buf.append(": \"").append(escapeBytes(value)).append('"')
        } else if (value is j_2<*, *>) {
            buf.append(" {")
            appendMessageFields(value, buf, indent + 2)
            buf.append("\n")
            for (i in 0 until indent) {
                buf.append(' ')
            }
            buf.append("}")
        } else {
            buf.append(": ").append(value.toString())
        }
    }

    // Prints the message's fields found through its getter methods, then its extensions and unknown fields
    fun appendMessageFields(message: n, buf: StringBuilder, indent: Int) {
        // allMethods is keyed by name only, so among overloads the last one seen wins. The TreeSet
        // makes fields print in alphabetical getter order.
        val nullaryMethods = HashMap<String, Method>()
        val allMethods = HashMap<String, Method>()
        val getters = TreeSet<String>()
        // declaredMethods lists only methods declared on the runtime class itself, not inherited
        // ones.
        for (method in message.javaClass.declaredMethods) {
            allMethods[method.name] = method
            if (method.parameterTypes.isEmpty()) {
                nullaryMethods[method.name] = method
                if (method.name.startsWith("get")) {
                    getters.add(method.name)
                }
            }
        }
        for (getter in getters) {
            // Every name in getters starts with "get", so this strips that leading prefix:
            // "getUserName" gives "UserName".
            val suffix = getter.replaceFirst("get", "")
            var shouldPrint = true
            // Example: getter "getTagsList" gives suffix "TagsList" and list name "tags". Names
            // ending in "OrBuilderList" skip this branch and go through the setter test below.
            if (suffix.endsWith("List") && !suffix.endsWith("OrBuilderList")) {
                val listName = suffix.substring(0, 1).lowercase(Locale.getDefault()) +
                        suffix.substring(1, suffix.length - 4)
                val listMethod = nullaryMethods["get$suffix"]
                if (listMethod != null) {
                    // The value from j_2.h is passed whole; appendField then expands it into one
                    // line per element when it is a List.
                    appendField(buf, indent, toSnakeCase(listName), j_2.h(listMethod, message))
                    continue
                }
            }
            // Because && binds tighter than ||, a getter is skipped when no "set" method with the
            // same suffix is declared, or when it ends in "Bytes" and a plain getter exists. For
            // example, getNameBytes is dropped beside getName, so the field prints once.
            if (allMethods["set$suffix"] == null || suffix.endsWith("Bytes")
                && nullaryMethods.containsKey("get" + suffix.substring(0, suffix.length - 5))
            ) {
                continue
            }
            // Example: "UserName" gives "userName", which toSnakeCase turns into "user_name".
            val fieldName = suffix.substring(0, 1).lowercase(Locale.getDefault()) + suffix.substring(1)
            val getMethod = nullaryMethods["get$suffix"]
            // When a has-method exists, its Boolean result alone decides printing. Without one,
            // values equal to their type's default are left out.
            val hasMethod = nullaryMethods["has$suffix"]
            if (getMethod != null) {
                val value: Any? = j_2.h(getMethod, message)
                if (hasMethod == null) {
                    // Defaults are false, 0, 0f, 0.0, "", e_2.b, an n whose b() returns the same
                    // instance, and an Enum with ordinal 0. Types not listed, such as Long, count
                    // as default only through the Enum test, so a Long 0 is printed.
                    val isDefault = if (value is Boolean) {
                        !value
                    } else if (value is Int) {
                        value == 0
                    } else if (value is Float) {
                        value == 0.0f
                    } else if (value is Double) {
                        value == 0.0
                    } else if (value is String) {
                        value == ""
                    } else if (value is a.d.e.e_2) {
                        value == a.d.e.e_2.b
                    } else if (value is n) {
                        value === value.b()
                    } else {
                        value is Enum<*> && value.ordinal == 0
                    }
                    if (isDefault) {
                        shouldPrint = false
                    }
                } else {
                    shouldPrint = j_2.h(hasMethod, message) as Boolean
                }
                if (shouldPrint) {
                    appendField(buf, indent, toSnakeCase(fieldName), value!!)
                }
            }
        }
        // Extension values are printed after the regular fields. The iterator is wrapped by l_2.c
        // when extensions.c is true.
        if (message is j_2.e_2<*, *>) {
            val extensions = message.d
            val iterator: Iterator<*> = if (extensions.c) {
                l_2.c(extensions.a_5.entries.iterator())
            } else {
                extensions.a_5.entries.iterator()
            }
            while (iterator.hasNext()) {
                val entry = iterator.next() as Map.Entry<*, *>
                // The key is only cast, so every extension value is printed under the literal name
                // "[0]"; a key of another type throws ClassCastException.
                entry.key as j_2.f_2<*, *>
                appendField(buf, indent, "[0]", entry.value!!)
            }
        }
        // The cast makes every message passed here need to be a j_2.
        val unknownFields = (message as j_2<*, *>).c_3
        if (unknownFields != null) {
            for (i in 0 until unknownFields.b) {
                // Shifting the tag right by 3 drops the protobuf wire-type bits and leaves the
                // field number. For example, tag 26 prints as "3". The loop covers the first b
                // entries of both arrays.
                appendField(buf, indent, (unknownFields.c[i] ushr 3).toString(), unknownFields.d[i]!!)
            }
        }
    }

    /** Escapes bytes in the format used in protocol buffer text format, which is the same as the format used for C string literals.  All bytes  that are not printable 7-bit ASCII characters are escaped, as well as backslash, single-quote, and double-quote characters.  Characters for which no defined short-hand escape sequence is defined will be escaped using 3-digit octal sequences.  */
    fun escapeBytes(input: a.d.e.e_2): String {
        // The initial capacity is one char per byte; the builder grows when escapes make the text
        // longer.
        val builder = StringBuilder(input.size())
        for (i in 0 until input.size()) {
            val b: Byte = input.d(i)
            // Byte.toInt() keeps the sign, so bytes 0x80 to 0xFF are negative here. They match no
            // case, fail the printable test, and are octal-escaped.
            when (b.toInt()) {
                '"'.code -> builder.append("\\\"")
                '\''.code -> builder.append("\\\'")
                '\\'.code -> builder.append("\\\\")

                // Java does not recognize \a or \v, apparently.
                0x07 -> builder.append("\\a")
                '\b'.code -> builder.append("\\b")
                '\t'.code -> builder.append("\\t")
                '\n'.code -> builder.append("\\n")
                0x0b -> builder.append("\\v")
                0x0c -> builder.append("\\f")
                '\r'.code -> builder.append("\\r")

                else -> if (b >= 0x20 && b <= 0x7e) builder.append(b.toInt().toChar()) else {
                    // 3 digit octal conversion
                    builder.append('\\')
                    // Masking each shifted value keeps 2, 3 and 3 bits, so even negative bytes
                    // give three octal digits. Example: byte 0xE9 (-23) gives 3, 5 and 1, so
                    // "\351", because 3*64+5*8+1 = 233.
                    builder.append(((b.toInt() ushr 6 and 3) + '0'.code).toChar())
                    builder.append(((b.toInt() ushr 3 and 7) + '0'.code).toChar())
                    builder.append(((b.toInt() and 7) + '0'.code).toChar())
                }
            }
        }
        return builder.toString()
    }

    @JvmStatic
    fun extractFirstLink(sourceText: String?): String? {
        if(sourceText == null) return null
        var firstLink: String? = null
        try {
            val linkExtractor = LinkExtractor.builder()
                .linkTypes(EnumSet.of(LinkType.URL, LinkType.WWW))
                .build()
            val links = linkExtractor.extractLinks(sourceText)
            if(links == null) return firstLink
            val iter = links.iterator()
            // When no link is found, next() throws. The catch passes the exception to
            // a.d.c.h.d_2.a().c and returns null, so that path also covers the empty case.
            val first = iter.next()
            if(first==null) return firstLink
            first.type
            val beginIndex: Int = first.getBeginIndex()
            val endIndex: Int = first.getEndIndex()
            firstLink = sourceText.substring(beginIndex, endIndex)
            return firstLink
        } catch (e: Exception) {
            a.d.c.h.d_2.a().c(e)
            return firstLink
        }

    }

    /**
     * A null view throws. Only a background of type g_2 is changed. Field o of its c is updated,
     * and y() is called only when the offset actually changes.
     */
    fun setDrawableOffset(view: View?, offset: Float) {
        val background = view!!.background
        if (background is g_2) {
            val rippleState = background.c
            if (rippleState.o != offset) {
                rippleState.o = offset
                background.y()
            }
        }
    }

    /**
     * The counter starts at 1 and is shared with the q0 thread factory. Each call also registers a
     * new JVM shutdown hook that runs r0 with this executor, 2 and SECONDS, so hooks pile up with
     * every executor created.
     */
    fun createSingleThreadExecutor(name: String): ExecutorService {
        val threadCount = AtomicLong(1L)
        val executor = Executors.newSingleThreadExecutor(q0(name, threadCount))
        val unit = TimeUnit.SECONDS
        Runtime.getRuntime()
            .addShutdownHook(Thread(r0(name, executor, 2L, unit), "Crashlytics Shutdown Hook for $name"))
        return executor
    }

    /**
     * getOrCreateFile runs first, so a missing path becomes an empty file. readLong then hits end
     * of file and the result stays null. The value is the first 8 bytes, read big-endian. An
     * exception from opening the file is not caught here.
     */
    fun readLongFromFile(path: String): Long? {
        val file = getOrCreateFile(path)
        var result: Long? = null
        if (file.exists()) {
            val r = RandomAccessFile(file, "r")
            try {
                result = r.readLong()
            } catch (e:Exception) {

            } finally {
                try {
                    r.close()
                } catch (ignored: Exception) {
                }
            }
        }
        return result
    }

    /**
     * Nanoseconds are truncated to whole milliseconds before comparing, and the test is inclusive.
     * Example: start 0, end 1_999_999 gives 1 ms, so an interval of 2 gives false and an interval
     * of 1 gives true.
     */
    fun isIntervalElapsed(startNs: Long, endNs: Long, intervalMs: Long): Boolean {
        val durationMs = TimeUnit.NANOSECONDS.toMillis(endNs - startNs)
        return durationMs >= intervalMs
    }

    /**
     * Example: id 12, chunk 3, base "/t" gives "/t/12.3.data".
     */
    fun buildDataPath(downloadId: Int, chunkId: Int, baseDir: String): String =
        "$baseDir/$downloadId.$chunkId.data"

    /**
     * A missing or empty file and any exception all give 0, so callers cannot tell "nothing
     * stored" from a stored 0.
     */
    fun readStoredLength(downloadId: Int, chunkId: Int, baseDir: String): Long =
        try {
            readLongFromFile(buildDataPath(downloadId, chunkId, baseDir)) ?: 0L
        } catch (e: Exception) {
            0L
        }

    /**
     * Returns -1 when any input is below 1. Otherwise it divides the remaining bytes by the speed,
     * rounds up, and multiplies by 1000. Example: total 10000, downloaded 4000, speed 250 gives 24
     * and then 24000. abs makes downloaded > total positive: 12000 of 10000 at 1000 gives 2000.
     */
    fun calculateTimeRemaining(downloaded: Long, total: Long, speedBytesPerMs: Long): Long {
            if (total < 1 || downloaded < 1 || speedBytesPerMs < 1) {
                return -1L
            }
            val remainingBytes = (total - downloaded).toDouble()
            val secondsRemaining = (remainingBytes / speedBytesPerMs.toDouble())
            return Math.abs(Math.ceil(secondsRemaining)).toLong() * 1000
        }

        /**
         * Copies each Download value into the given DownloadInfo and returns that same instance;
         * nothing new is made except the header map, which toMap copies.
         */
        fun toDownloadInfo(
            download: Download,
            downloadInfo: DownloadInfo
        ): DownloadInfo {
            downloadInfo.b_3 = download.getId()
            downloadInfo.o(download.j0())
            downloadInfo.u(download.getUrl())
            downloadInfo.m(download.n())
            downloadInfo.f = download.O0()
            downloadInfo.r(download.F())
            downloadInfo.h = download.k().toMap()
            downloadInfo.i = download.W()
            downloadInfo.j_4 = download.A()
            downloadInfo.s(download.n0())
            downloadInfo.q(download.S0())
            downloadInfo.f(download.o1())
            downloadInfo.n_2 = download.X()
            downloadInfo.o = download.g()
            downloadInfo.e(download.y())
            downloadInfo.q_2 = download.h()
            downloadInfo.r = download.x0()
            downloadInfo.j(download.p())
            downloadInfo.t = download.W0()
            downloadInfo.u = download.D0()
            return downloadInfo
        }



    /**
     * Moves to the first row only when the cursor has rows. Skipping NULL and BLOB column types
     * avoids calling getString on a column it cannot read as text.
     */
    fun readCursorFirstString(cursor: Cursor) {
            if (cursor.count > 0) {
                cursor.moveToFirst()
                val type = cursor.getType(0)
                if (type != Cursor.FIELD_TYPE_NULL && type != Cursor.FIELD_TYPE_BLOB) {
                    cursor.getString(0)
                }
            }
        }

    /**
     * Writes to the ".meta.data" path from buildMetaPath, not the chunk ".data" path. The int is
     * stored widened to an 8-byte long. Every exception is swallowed, so the write can fail
     * silently.
     */
    fun writeStoredLength(downloadId: Int, length: Int, baseDir: String) {
        try {
            val metaPath = buildMetaPath(downloadId, baseDir)
            val file = getOrCreateFile(metaPath)
            if (file.exists()) {
                val raf = RandomAccessFile(file, "rw")
                try {
                    raf.seek(0L)
                    // Truncating after seeking to 0 leaves exactly the 8 bytes written next, with
                    // no old tail.
                    raf.setLength(0L)
                    raf.writeLong(length.toLong())
                } catch (e: Exception) {
                } finally {
                    raf.close()
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Each line is followed by '\n', so "a\r\nb" becomes "a\nb\n" and an empty stream gives "". A
     * read failure gives null. The default charset decodes the bytes, and the stream is closed
     * only when closeStreamOnRelease is true.
     */
    fun readStreamAsString(inputStream: InputStream?, closeStreamOnRelease: Boolean): String? {
        if (inputStream == null) return null
        var s: String? = null
        var bufferedReader: BufferedReader? = null
        try {
            bufferedReader = BufferedReader(InputStreamReader(inputStream))
            var line: String?
            val stringBuilder = StringBuilder()
            line = bufferedReader.readLine()
            while (line != null) {
                stringBuilder.append(line)
                stringBuilder.append('\n')
                line = bufferedReader.readLine()

            }
            s = stringBuilder.toString()
        } catch (e: Exception) {
        } finally {
            if (closeStreamOnRelease && bufferedReader != null) {
                try {
                    bufferedReader.close()
                } catch (ignored: Exception) {

                }

            }

        }

        return s
    }

    /**
     * Short-circuit order means false for a missing file, an unwritable file, or a failed delete,
     * and only the last step has a side effect.
     */
    fun deleteIfWritable(file: File): Boolean {
        return file.exists() && file.canWrite() && file.delete()
    }

    /**
     * Wraps the name and version in a.d.c.p.a_2 and registers it through a.d.c.g.c on a builder
     * for a.d.c.p.e_2, with the builder's d set to 1 before b() builds.
     */
    fun createRegistrarComponent(
        libraryName: String,
        libraryVersion: String
    ): a.d.c.g.d_2<*> {
        val versionToRegister = a.d.c.p.a_2(libraryName, libraryVersion)
        val builder = a.d.c.g.d_2.a(a.d.c.p.e_2::class.java)
        builder.d = 1
        builder.e = a.d.c.g.c(versionToRegister)
        return builder.b()
    }

    /**
     * Only 1 selects e_2; every other value, including 0 and negatives, selects i_2.
     */
    fun createStrategyForType(strategy: Int): a.d.b.c.e0.d_2 {
        return when (strategy) {
            1 -> a.d.b.c.e0.e_2()
            else -> a.d.b.c.e0.i_2()
        }
    }

    /**
     * Passes the key and default straight to provider.f and returns its result unchanged.
     */
    fun fetchWithDefault(provider: a.a.b.q, key: String, default: Boolean = false): String {
        return provider.f(key, default)
    }

    /**
     * A missing directory returns at once, and every exception is swallowed.
     */
    fun deleteTempFilesFor(downloadId: Int, tempDirPath: String) {
        try {
            val tempDir = File(tempDirPath)
            if (!tempDir.exists()) return
            val files = tempDir.listFiles() ?: return
            // The trailing dot keeps id 12 from matching id 123. Example: "12.3.data" (stem
            // "12.3") and "12.meta.data" (stem "12.meta") are deleted, but "123.0.data" is not.
            val prefix = "$downloadId."
            files.filter { it.nameWithoutExtension.startsWith(prefix) }.forEach {
                if (it.exists()) it.delete()
            }
        } catch (e: Exception) {
        }
    }

    fun buildMetaPath(downloadId: Int, baseDir: String): String =
        "$baseDir/$downloadId.meta.data"

    /**
     * Page fetchers run in a fixed order: fetchPageWithClient, fetchPageMobile, fetchPageOkHttp,
     * then fetchPageJsoup. Each throws unless the page contains "window.data", which moves on to
     * the next. The outer catch swallows every failure, including a missing JSON key, so the only
     * results are the return inside the try or the "videoInfo 22 Null" exception.
     */
    @JvmStatic
    fun resolveVideoInfo(url: String): VideoInfo {
        val videoInfo = VideoInfo()
        var doc: String
        try {
            doc = try {
                fetchPageWithClient(OkHttpClient.Builder(), url)
            } catch (e: Exception) {
                 try {
                    fetchPageMobile(url)
                 } catch (e: Exception) {
                     try {
                        fetchPageOkHttp(url)
                     } catch (e: Exception) {
                         fetchPageJsoup(url)
                     }

                }
            }
            videoInfo.html = doc
            // The lazy match stops at the first "});", with any spacing around "=".
            val pattern = Pattern.compile("window\\.data\\s*=\\s*(\\{.+?\\});")
            val matcher = pattern.matcher(doc)
            val json: JSONObject? = try {
                if (matcher.find()) {
                    // The group is the object alone, without the prefix and the closing ";".
                    JSONObject(matcher.group(1))
                } else null
            } catch (e: Exception) { null }
            if (json == null) throw Exception("json Null")
            // getString throws for a missing key, which ends the whole call in the final
            // exception.
            videoInfo.awemeId = json.getString("post_id")
            videoInfo.notes = json.getString("like_id")
            // replace removes every "_4" in the URL, not only one.
            videoInfo.watermarkUrl = json.getString("video_url").replace("_4", "")
            val nowatermark = json.getString("video_water_url").replace("_4", "")
            // The id from extractVideoId may start with "-" when it falls back to a hash; "-"
            // becomes "_" so the file name holds no minus sign.
            videoInfo.source = extractVideoId(url).replace("-", "_")
            videoInfo.fileName = "${videoInfo.notes}_${videoInfo.source}"
            videoInfo.tag = json.getString("image2")
            // The URL sources are tried in order: video_url, then video_water_url, then the POST
            // endpoint looked up by post_id.
            if (TextUtils.isEmpty(videoInfo.watermarkUrl)) {
                if (!TextUtils.isEmpty(nowatermark)) {
                    videoInfo.watermarkUrl = nowatermark
                } else {
                    videoInfo.watermarkUrl = fetchVideoUrlFromApi(videoInfo.awemeId!!)
                }
            }
            if (!TextUtils.isEmpty(videoInfo.watermarkUrl)) {
                videoInfo.watermarkUrl = ParseUtils.fixUrlWithDoubleSlashes(videoInfo.watermarkUrl!!)
                var name = videoInfo.fileName
                if (TextUtils.isEmpty(name)) {
                    name = "k${md5HashCode(videoInfo.watermarkUrl!!).toString().replace("-", "_")}"
                }
                // Example: "123_abc" becomes "123_abc.mp4"; a name that already ends in ".mp4" is
                // left as it is.
                videoInfo.fileName = if (!name!!.endsWith(".mp4")) "$name.mp4" else name
                    return videoInfo
            } else {
                throw Exception("videoInfo 00 Null")
            }
        } catch (e: Exception) {

        }
        throw Exception("videoInfo 22 Null")
    }


    /**
     * The stored string goes through DownloadHelper.decrypt, and the result is used as the
     * endpoint. A decrypt failure is only printed and leaves the stored string in place. A JSON or
     * I/O failure returns null, so the caller gets null, not an exception, from those.
     */
    fun fetchVideoUrlFromApi(postIds: String): String? {
        var baseUrl = "bm5TikbZbryDIVNCh9K/Xq5E6d3MR75PDMDTPZrAv4ppUd7eqAb/nkrjkjvyreWS\n"
        try {
            baseUrl = app.util.DownloadHelper.decrypt(baseUrl)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val builder = OkHttpClient.Builder()
        val unit = TimeUnit.SECONDS
        builder.connectTimeout(50L, unit)
        builder.writeTimeout(30L, unit)
        builder.readTimeout(50L, unit)
        val client = builder.build()
        val boundary = UUID.randomUUID().toString()
        val bytes = postIds.toByteArray(Charsets.UTF_8)
        // The body has a single multipart part named "postIds" that holds the ids as bytes.
        // MultipartBody.Builder checks the form type and that there is a part.
        val requestBody = MultipartBody.Builder(boundary)
            .setType(MultipartBody.FORM)
            .addPart(MultipartBody.Part.createFormData("postIds", null, RequestBody.create(null, bytes, 0, bytes.size)))
            .build()
        val request = Request.Builder()
        request.method("POST", requestBody)
        request.url(baseUrl)

        try {
            // execute() blocks until the reply arrives, so on Android this must run off the main
            // thread. The value returned is data[0].videoUrl from the JSON body.
            val responseBody = client.newCall(request.build()).execute().body()!!.string()
            println(responseBody)
            try {
                return JSONObject(responseBody).getJSONArray("data").getJSONObject(0).getString("videoUrl")
            } catch (e: JSONException) {
                e.printStackTrace()
                return null
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null


    }

    /**
     * Creates missing parent directories and an empty file, but unlike ensureFileExists it does
     * not throw when mkdirs or createNewFile reports false. The file is returned either way, so
     * callers check exists().
     */
    fun getOrCreateFile(path: String): File {
        val file = File(path)
        if (!file.exists()) {
            if (file.parentFile != null && !file.parentFile!!.exists()) {
                if (file.parentFile!!.mkdirs()) {
                    file.createNewFile()
                }
            } else {
                file.createNewFile()
            }
        }
        return file
    }

    /**
     * Makes two requests: execute() with a 10 s timeout to check for status 200, then get() with
     * 20 s to parse. Any other status leaves docLink null and throws.
     */
    @Throws(Exception::class)
    fun fetchPageJsoup(url: String): String {
        var docLink: Element? = null
        val response = Jsoup.connect(url).userAgent(
            "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/535.21 (KHTML, like Gecko) Chrome/19.0.1042.0 Safari/535.21"
        ).timeout(10000).execute()

        if (response.statusCode() == 200) {
            docLink = Jsoup.connect(url).timeout(20000).userAgent(
                "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/535.21 (KHTML, like Gecko) Chrome/19.0.1042.0 Safari/535.21"
            ).get()
        }
        if (docLink == null) throw Exception(" getHomePageDocument2 doclink null")
        var doc: String = docLink.html()
        if (!doc.contains("window.data")) {
            throw Exception("no Video")

        }
        return docLink.toString()
    }

    /**
     * Uses 20 s connect, 15 s write and 20 s read timeouts and follows redirects. The body is read
     * inside use, so the response is closed before returning.
     */
    fun fetchPageOkHttp(url: String): String {
        val builder = OkHttpClient.Builder()
        val unit = TimeUnit.SECONDS
        builder.connectTimeout(20L, unit)
        builder.writeTimeout(15L, unit)
        builder.readTimeout(20L, unit)
        builder.followSslRedirects(true)
        builder.followRedirects(true)
        val client = builder.build()
        val request = Request.Builder()
        request.url(url)
        request.get()
        request.addHeader("User-Agent","Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/535.21 (KHTML, like Gecko) Chrome/19.0.1042.0 Safari/535.21")
        val response = client.newCall(request.build()).execute()
        response.use {
            val doc = response.body()!!.string()
            if (doc == null) throw Exception(" getHomePageDocument3 body null")
            if (!doc.contains("window.data")) throw Exception("no Video")
            return doc
        }
    }

    /**
     * Uses a mobile user agent with a 20 s timeout; a page without "window.data" throws so the
     * next fetcher can run.
     */
    @Throws(Exception::class)
    fun fetchPageMobile(url: String): String {
        val doc: Element? = Jsoup.connect(url).userAgent("Mozilla/5.0 (Linux; U; Android 4.1.1; en-us; Samsung Galaxy S2 - 4.1.1 - API 16 - 480x800 Build/JRO03S) AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30").timeout(20000).get()
        if (doc == null) throw Exception("Can Not Connect to This Link")
        if (!doc.html().contains("window.data")) throw Exception("no Video")
        return doc.toString()
    }

    /**
     * Changes the caller's builder: a 20 s connect timeout and redirect following stay set on it
     * after the call.
     */
    fun fetchPageWithClient(builder: OkHttpClient.Builder, url: String): String {
        builder.connectTimeout(20L, TimeUnit.SECONDS)
        builder.followSslRedirects(true)
        builder.followRedirects(true)
        val client = builder.build()

        val request = Request.Builder()
        request.url(url)
        request.get()
        // OkHttp header names ignore case and addHeader appends, so this User-Agent and the later
        // "user-agent" are both sent.
        request.addHeader("User-Agent","Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/535.21 (KHTML, like Gecko) Chrome/19.0.1042.0 Safari/535.21")
        request.addHeader("authority", "l.likee.video")
        request.addHeader("upgrade-insecure-requests", "1")
        request.addHeader("user-agent", "Mozilla/5.0 (Linux; Android 8.0.0; Nexus 5X Build/OPR4.170623.006) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/83.0.4103.116 Mobile Safari/537.36")
        request.addHeader("accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.9")
        request.addHeader("sec-fetch-site", "none")
        request.addHeader("sec-fetch-mode", "navigate")
        request.addHeader("sec-fetch-dest", "document")
        request.addHeader("dnt", "1")
        val response = client.newCall(request.build()).execute()
        // The body is read inside use, so the response is closed before the content checks.
        val doc = response.use {
            response.body()!!.string()
        }
        if (doc == null) throw Exception(" getHomePageDocument3 doclink null")
        if (!doc.contains("window.data")) throw Exception("no Video")
        return doc
    }

    /**
     * Tries three host prefixes in order. For each it takes the text after the first match,
     * removes every "/", and returns it when shorter than 10 chars. Example: prefix + "abc12/"
     * gives "abc12", and prefix + "abc?x=1" gives "abc?x=1". When none fits, it returns
     * md5HashCode of the whole URL as decimal text, which can start with "-".
     */
    fun extractVideoId(url: String): String {

        if (url.lowercase(Locale.getDefault()).contains("l.likee.video/v/")) {
            var id = url.trim { it <= ' ' }.split(Regex("l.likee.video/v/", RegexOption.IGNORE_CASE))[1]
            id = id.replace("/", "")
            if (id.length < 10) {
                return id
            }
        }
        if (url.lowercase(Locale.getDefault()).contains("l.likee/v/")) {
            var id = url.trim { it <= ' ' }.split(Regex("l.likee/v/", RegexOption.IGNORE_CASE))[1]

            id = id.replace("/", "")
            if (id.length < 10) {
                return id
            }
        }
        if (url.lowercase(Locale.getDefault()).contains("l.likee.com/v/")) {
            var id = url.trim { it <= ' ' }.split(Regex("l.likee.com/v/", RegexOption.IGNORE_CASE))[1]

            id = id.replace("/", "")
            if (id.length < 10) {
                return id
            }
        }
        return "" + md5HashCode(url)
    }

    /**
     * Compute the MD5 hash of a file
     * @param filePath the input file
     * @return the MD5 checksum of file
     */
    fun computeFileMd5(filePath: String): String? {
        // Any failure, such as a missing file, leaves the result null.
        var result: String? = null
        val inputFile = File(filePath)
        try {
            // The loop body is empty because DigestInputStream updates the digest as bytes are
            // read in 8 KB chunks.
            val buffer = ByteArray(8192)
            val md5 = MessageDigest.getInstance("MD5")
            DigestInputStream(FileInputStream(inputFile), md5).use { dis ->
                while (dis.read(buffer) != -1) {
                }
            }
            // BigInteger drops leading zeros, so the padding restores 32 lowercase hex digits; a
            // digest starting 0x00 0x1f would otherwise give 30.
            result = BigInteger(1, md5.digest()).toString(16)
            while (result!!.length < 32) {
                result = "0$result"
            }
        } catch (e: Exception) {
        }
        return result
    }


    fun getContentLengthFromHeaders(headers: Map<String, List<String>>, defaultContentLength: Long): Long {
        val contentLengthHeader = when {
            headers.containsKey("content-length") -> headers["content-length"]
            headers.containsKey("Content-Length") -> headers["Content-Length"]
            else -> null
        }
        val contentLength = contentLengthHeader?.firstOrNull()?.toLongOrNull()
        if (contentLength != null && contentLength > 0) return contentLength
        val contentRangeHeader = when {
            headers.containsKey("content-range") -> headers["content-range"]
            headers.containsKey("Content-Range") -> headers["Content-Range"]
            else -> null
        }
        val contentRange = contentRangeHeader?.firstOrNull()
        if (contentRange != null) {
            val index = contentRange.lastIndexOf("/")
            if (index != -1 && index < contentRange.length - 1) {
                val x = contentRange.substring(index + 1).toLongOrNull()
                if (x != null && x > 0) return x
            }
        }
        return defaultContentLength
    }

    fun isFetchLocalUrl(path: String): Boolean
    {
        return try {
            (path.startsWith("fetchlocal://") && extractHost(path).isNotEmpty()
                    && extractPort(path) > -1)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Takes the text between the first "//" and the last ":". With no "//", indexOf gives -1, so
     * the start is 1. A last colon before the start throws StringIndexOutOfBoundsException.
     */
    fun extractHost(url: String): String {
        val startIndex = url.indexOf("//") + 2
        val endIndex = url.lastIndexOf(":")
        return url.substring(startIndex, endIndex)
    }
    /**
     * Takes the text after the last ":" up to the first "/", so both "…:6886/file" and "…:6886"
     * give 6886. Non-digit text throws NumberFormatException.
     */
    fun extractPort(url: String): Int {
        val portWithPath = url.substring(url.lastIndexOf(":") + 1, url.length)
        val endIndex = portWithPath.indexOf("/")
        return if (endIndex == -1) {
            portWithPath.toInt()
        } else {
            portWithPath.substring(0, endIndex).toInt()
        }
    }



    /**
     * The active network is checked first. Only when it is absent or not connected does the loop
     * look at every network and stop at the first connected one.
     */
    fun isNetworkAvailable(context: Context): Boolean {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                    as ConnectivityManager
    val netInfo = cm.activeNetworkInfo
    var isNetworkAvailable: Boolean = netInfo != null && netInfo.isConnected
    if (!isNetworkAvailable) { // Check all networks
        val netInfos: Array<NetworkInfo>? = cm.allNetworkInfo
        if (netInfos != null) {
            for (netInfo2 in netInfos) {
                if (netInfo2.isConnected) {
                    isNetworkAvailable = true
                    break
                }
            }
        }
    }
    return isNetworkAvailable
}


    fun isContentOrFileUri(path: String): Boolean
    {
        return !TextUtils.isEmpty(path)
                &&
                (path.startsWith("content://") || path.startsWith("file://"))
    }


    fun String.toUri(): Uri
    {
        return if (isContentOrFileUri(this))
            Uri.parse(this)
        else
            Uri.fromFile(File(this))
    }

    /**
     * Gives "<filesDir>/_fetchData/temp"; the directory is not created here.
     */
    fun getTempDirectory(context: Context): String
    {
        return "${context.filesDir.absoluteFile}/_fetchData/temp"
    }

    /**
     * Returns the value as non-null or throws NullPointerException carrying the given message.
     */
    fun <T : Any> requireNonNull(value: T?, message: String): T {
        if (value == null) {
            throw NullPointerException(message)
        }
        return value
    }

    /**
     * Works exactly like requireNonNull.
     */
    fun <T : Any> requireNonNullChecked(value: T?, message: String): T {
        if (value == null) {
            throw NullPointerException(message)
        }
        return value
    }

    /** Converts a camelCase name to snake_case.  */
    fun toSnakeCase(camelCase: String?): String {
        // Each uppercase letter gets a "_" before it and is lowercased. "userName" gives
        // "user_name", and a leading capital gives a leading "_", so "URL" gives "_u_r_l". Null
        // input throws through !!.
        val result = StringBuilder()
        for (i in 0 until camelCase!!.length) {
            val ch = camelCase[i]
            if (Character.isUpperCase(ch)) {
                result.append("_")
            }
            result.append(Character.toLowerCase(ch))
        }
        return result.toString()
    }

}
