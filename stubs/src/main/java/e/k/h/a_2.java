// Stand-in for the data-binding library's resource ids, written from this project's calls to it.
package e.k.h;

public class a_2 {
    /** View tag key under which a root view keeps its binding. */
    public static final int dataBinding = almevio.no.watermark.video.downloader.R.id.dataBinding;
}
