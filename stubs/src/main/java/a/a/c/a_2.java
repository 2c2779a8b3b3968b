// Stand-in for the download library's OkHttp downloader, written from this project's calls to it.
// Requests really go out through the OkHttp client it is given.
package a.a.c;

import a.a.b.c;
import a.a.b.d_2;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class a_2 implements c<OkHttpClient, Request> {

    private final OkHttpClient http;

    public a_2(OkHttpClient client) {
        this.http = client;
    }

    /**
     * Sends the request with its method and headers and returns the status, headers and, for a
     * successful answer, the open body stream. I/O failures are thrown as UncheckedIOException.
     */
    @Override
    public c.b b1(c.c_2 request, d_2 interruptMonitor) {
        Request.Builder builder = new Request.Builder().url(request.url).method(request.requestMethod, null);
        for (Map.Entry<String, String> header : request.headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }

        Response response;
        try {
            response = http.newCall(builder.build()).execute();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }

        boolean successful = response.isSuccessful();
        ResponseBody body = response.body();
        long contentLength = body.contentLength();
        String errorText = null;
        if (!successful) {
            errorText = response.message();
            try {
                String text = body.string();
                if (!text.isEmpty()) {
                    errorText = text.length() > 500 ? text.substring(0, 500) : text;
                }
            } catch (IOException ignored) {
                // keep the status message
            }
            response.close();
        }
        boolean acceptsRanges = response.code() == 206
                || "bytes".equalsIgnoreCase(response.header("Accept-Ranges"));
        return new c.b(response.code(), successful, contentLength,
                successful ? body.byteStream() : null, request, response.header("Content-MD5", ""),
                response.headers().toMultimap(), acceptsRanges, errorText);
    }

    /** Closes the body stream of a response returned from b1, which releases its connection. */
    @Override
    public void h1(c.b response) {
        if (response != null && response.d != null) {
            try {
                response.d.close();
            } catch (IOException ignored) {
                // nothing more to release
            }
        }
    }
}
