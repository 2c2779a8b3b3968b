// Stand-in for the download library's listener interface (FetchListener), written from this
// project's calls to it. The engine calls every method on the main thread.
package a.a.a;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2core.DownloadBlock;

import java.util.List;

public interface j_2 {

    /** Started: the server answered and the body is being read. */
    void a(Download download, List<? extends DownloadBlock> downloadBlocks, int totalBlocks);

    /** Progress changed. */
    void b(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond);

    /** Failed. */
    void c(Download download, c error, Throwable throwable);

    /** A block of the download was updated. */
    void d(Download download, DownloadBlock downloadBlock, int totalBlocks);

    /** Cancelled. */
    void g(Download download);

    /** Resumed. */
    void i(Download download);

    /** Removed. */
    void l(Download download);

    /** Added. */
    void m(Download download);

    /** Deleted. */
    void o(Download download);

    /** Paused. */
    void q(Download download);

    /** Waiting for a network. */
    void u(Download download);

    /** Completed. */
    void x(Download download);

    /** Queued. */
    void y(Download download, boolean waitingOnNetwork);
}
