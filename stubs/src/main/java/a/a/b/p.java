// Stand-in for the download library's observer reason enum, written from this project's calls to it.
package a.a.b;

public enum p {
    OBSERVER_ATTACHED,
    DOWNLOAD_ADDED,
    DOWNLOAD_QUEUED,
    DOWNLOAD_STARTED,
    DOWNLOAD_PROGRESS_CHANGED,
    DOWNLOAD_COMPLETED,
    DOWNLOAD_ERROR
}
