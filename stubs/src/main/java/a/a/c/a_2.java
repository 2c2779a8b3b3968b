// Stand-in for the download library's OkHttp downloader, written from this project's calls to it.
// Requests really go out through the OkHttp client held by the l.u client stand-in.
package a.a.c;

import a.a.b.c;
import a.a.b.d_2;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class a_2 implements c<OkHttpClient, Request> {

    private final OkHttpClient http;
    /** Open OkHttp responses by the response object handed out for them, closed in h1. */
    private final Map<c.b, Response> open = new ConcurrentHashMap<>();

    public a_2(l.u client) {
        this.http = client.client;
    }

    /**
     * Sends the request (GET unless another method is asked for) and returns the status, headers and,
     * for a successful answer, the open body stream. I/O failures are thrown as UncheckedIOException.
     */
    @Override
    public c.b b1(c.c_2 request, d_2 interruptMonitor) {
        Request.Builder builder = new Request.Builder().url(request.url);
        if (request.headers != null) {
            for (Map.Entry<String, String> header : request.headers.entrySet()) {
                if (header.getKey() != null && header.getValue() != null) {
                    builder.header(header.getKey(), header.getValue());
                }
            }
        }
        String method = request.requestMethod == null || request.requestMethod.isEmpty()
                ? "GET" : request.requestMethod.toUpperCase(java.util.Locale.ROOT);
        builder.method(method, null);

        Response response;
        try {
            response = http.newCall(builder.build()).execute();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }

        boolean successful = response.isSuccessful();
        ResponseBody body = response.body();
        long contentLength = body == null ? -1L : body.contentLength();
        String errorText = null;
        if (!successful) {
            errorText = response.message();
            if (body != null) {
                try {
                    String text = body.string();
                    if (!text.isEmpty()) {
                        errorText = text.length() > 500 ? text.substring(0, 500) : text;
                    }
                } catch (IOException ignored) {
                    // keep the status message
                }
            }
        }
        String hash = response.header("Content-MD5", "");
        boolean acceptsRanges = response.code() == 206
                || "bytes".equalsIgnoreCase(response.header("Accept-Ranges"));

        c.b result = new c.b(response.code(), successful, contentLength,
                successful && body != null ? body.byteStream() : null, request, hash,
                headerMap(response.headers()), acceptsRanges, errorText);
        if (successful) {
            open.put(result, response);
        } else {
            response.close();
        }
        return result;
    }

    /** Closes the OkHttp response behind a response returned from b1. */
    @Override
    public void h1(c.b response) {
        if (response == null) {
            return;
        }
        Response okResponse = open.remove(response);
        if (okResponse != null) {
            okResponse.close();
        }
    }

    /** Response headers with the names as the server sent them. */
    private static Map<String, List<String>> headerMap(Headers headers) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        for (int k = 0; k < headers.size(); k++) {
            map.computeIfAbsent(headers.name(k), name -> new ArrayList<>()).add(headers.value(k));
        }
        return map;
    }
}
