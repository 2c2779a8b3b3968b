/*
 * Calls FetchUtils' download helpers as the engine does, in three tests. The first maps error
 * texts, throwables and HTTP statuses to fixed results. The second sends real requests to a
 * one-shot loopback server started by answerOnce, then checks the captured request head and the
 * downloader types each answer yields. The third covers the time estimate, the numbered part and
 * meta files in the temp directory, header copying, the URL helpers and the network check under
 * Robolectric's connectivity shadow.
 */
package almevio.no.watermark.video.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a.a.a.c;
import a.a.b.c.a_2;
import a.a.b.c.c_2;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.fetch.util.FetchUtils;
import app.util.DownloadHelper;

import com.tonyodev.fetch2.database.DownloadInfo;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.Scanner;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

/** FetchUtils' download helpers, called as the download engine calls them. */
public class FetchUtilsDownloadTest extends AppTestBase {
    private final FetchUtils fetch = FetchUtils.INSTANCE;

    /** Answers one connection with the raw response and hands back the request's head. */
    private static CompletableFuture<String> answerOnce(ServerSocket listener, String response) {
        // Runs on the common pool so the test thread can make its request meanwhile; a failure to
        // accept surfaces from get() as an ExecutionException.
        return CompletableFuture.supplyAsync(() -> {
            try (Socket socket = listener.accept()) {
                // Reads only up to the blank line that ends the request head, so the result holds
                // the request line and headers without the final CRLF pair.
                String head = new Scanner(socket.getInputStream(), "ISO-8859-1").useDelimiter("\r\n\r\n").next();
                socket.getOutputStream().write(response.getBytes(StandardCharsets.ISO_8859_1));
                return head;
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        });
    }

    @Test
    public void errorTextsAndThrowablesMapToTheirCodes() {
        assertEquals(c.REQUEST_WITH_FILE_PATH_ALREADY_EXIST, fetch.toFetchErrorCode("UNIQUE constraint failed: requests._file (code 2067)"));
        assertEquals(c.CONNECTION_TIMED_OUT, fetch.toFetchErrorCode("Read timed out at 10.0.0.1"));
        assertEquals(c.UNKNOWN_HOST, fetch.toFetchErrorCode("Unable to resolve host \"l.likee.video\""));
        assertEquals(c.FILE_NOT_FOUND, fetch.toFetchErrorCode("/sdcard/x/clip.mp4 file_not_found"));
        assertEquals(c.UNKNOWN, fetch.toFetchErrorCode(null));
        // type fallbacks apply when the text matches nothing, and the cause is kept
        SocketTimeoutException timeout = new SocketTimeoutException();
        // assertSame shows the shared constant itself comes back, which is why the following
        // assertion can read the cause from it.
        assertSame(c.CONNECTION_TIMED_OUT, fetch.toFetchError(timeout));
        assertSame(timeout, c.CONNECTION_TIMED_OUT.I);
        assertEquals(c.UNKNOWN_IO_ERROR, fetch.toFetchError(new IOException("stream was reset")));
        assertEquals(c.UNKNOWN, fetch.toFetchError(new IllegalStateException("odd")));

        // Among these samples, 206 and 404 give 0 while 302, 503 and 100 give 1.
        assertEquals(Arrays.asList(0, 1, 0, 1, 1), Arrays.asList(fetch.classifyHttpStatus(206), fetch.classifyHttpStatus(302),
                fetch.classifyHttpStatus(404), fetch.classifyHttpStatus(503), fetch.classifyHttpStatus(100)));
    }

    @Test
    public void rangeRequestReachesTheServerAndItsAnswerPicksTheDownloaderTypes() throws Exception {
        // Port 0 lets the system pick a free loopback port, which getLocalPort reads back to build
        // the URL.
        ServerSocket listener = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        DownloadInfo download = new DownloadInfo();
        download.u("http://127.0.0.1:" + listener.getLocalPort() + "/v/AbC12.mp4");
        download.h.put("Range", "bytes=5-6");
        download.h.put("Referer", "https://l.likee.video/");
        // The Range stored with the download is not passed on: createRequest asks from offset 0.
        assertEquals("bytes=0-", fetch.createRequest(download, "GET").headers.get("Range"));
        // Range ends are inclusive, so 100 and 199 go out as bytes=100-199, a 100-byte span, while
        // the stored Referer is kept.
        c_2 ranged = fetch.buildRequestWithRange(download, 100, 199, "GET", 1);

        // the engine's downloader, on a client built as MyApp builds it
        a.a.c.a_2 downloader = new a.a.c.a_2(DownloadHelper.createTrustClient().build());
        // The 206 answer with a Content-Range is what adds PARALLEL; the chunked 200 further on
        // gives SEQUENTIAL alone.
        CompletableFuture<String> head = answerOnce(listener, "HTTP/1.1 206 Partial Content\r\nContent-length: 4\r\n"
                + "Content-Range: bytes 100-103/5000\r\nConnection: close\r\n\r\nabcd");
        assertEquals(EnumSet.of(a_2.SEQUENTIAL, a_2.PARALLEL), fetch.getSupportedDownloaderTypes(ranged, downloader));
        // get() waits for the server side to finish; Range and Referer must sit on consecutive
        // lines, in that order.
        assertTrue(head.get().contains("\r\nRange: bytes=100-199\r\nReferer: https://l.likee.video/\r\n"));

        // header names come as OkHttp gives them, so a lower-case length header is found too
        answerOnce(listener, "HTTP/1.1 200 OK\r\nContent-length: 4\r\nConnection: close\r\n\r\nabcd");
        a.a.b.c.b response = downloader.b1(ranged, null);
        assertEquals(4L, fetch.getContentLengthFromHeaders(response.g, -1));
        downloader.h1(response);

        answerOnce(listener, "HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\nConnection: close\r\n\r\n0\r\n\r\n");
        assertEquals(EnumSet.of(a_2.SEQUENTIAL), fetch.getSupportedDownloaderTypes(ranged, downloader));
        listener.close();
        // With the listener closed the request cannot connect, yet the method returns SEQUENTIAL
        // rather than throwing.
        assertEquals(EnumSet.of(a_2.SEQUENTIAL), fetch.getSupportedDownloaderTypes(ranged, downloader));
    }

    @Test
    public void etaPartFilesUrlsAndNetwork() throws Exception {
        // (10000 − 4000) / 1000 = 6, returned as 6000; in the following call 1 byte left gives
        // 1000, not 1, so a fractional quotient is rounded up before scaling.
        assertEquals(6000L, fetch.calculateTimeRemaining(4000, 10_000, 1000));
        assertEquals(1000L, fetch.calculateTimeRemaining(9_999, 10_000, 1000));

        String temp = fetch.getTempDirectory(app);
        fetch.writeStoredLength(12, 3, temp);
        assertEquals(Long.valueOf(3), fetch.readLongFromFile(temp + "/12.meta.data"));
        // readStoredLength(12, 0) reads the first long of 12.0.data, so a part file is named
        // <id>.<part>.data.
        try (RandomAccessFile part = new RandomAccessFile(fetch.getOrCreateFile(temp + "/12.0.data"), "rw")) {
            part.writeLong(4096);
        }
        assertEquals(4096L, fetch.readStoredLength(12, 0, temp));
        // A meta file for id 1 shows that the delete below removes only the files of id 12; the
        // final listing also relies on the temp directory starting empty.
        fetch.writeStoredLength(1, 2, temp);
        fetch.deleteTempFilesFor(12, temp);
        assertEquals(Arrays.asList("1.meta.data"), Arrays.asList(new File(temp).list()));

        // the engine's record gets its own copy of the headers
        DownloadInfo download = new DownloadInfo();
        download.h.put("Referer", "https://l.likee.video/");
        DownloadInfo record = fetch.toDownloadInfo(download, new DownloadInfo());
        // Had the record shared the source's map, this clear would empty the record's headers too.
        download.h.clear();
        assertEquals("https://l.likee.video/", record.k().get("Referer"));

        assertTrue(fetch.isFetchLocalUrl("fetchlocal://192.168.0.2:7428/clips/1.mp4"));
        assertFalse(fetch.isFetchLocalUrl("fetchlocal://192.168.0.2/clips/1.mp4"));
        assertEquals("file:///sdcard/v.mp4", fetch.toUri("/sdcard/v.mp4").toString());

        // the active network is down but another is up; then none is
        ShadowConnectivityManager connectivity = shadowOf(app.getSystemService(ConnectivityManager.class));
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // So the result does not rest on the active NetworkInfo alone; clearing the
        // default-network-active flag is what makes it false.
        assertTrue(fetch.isNetworkAvailable(app));
        connectivity.setDefaultNetworkActive(false);
        assertFalse(fetch.isNetworkAvailable(app));
    }
}
