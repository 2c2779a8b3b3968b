// Stand-in for the download library's download status enum, written from this project's calls to
// it. The callers switch on the ordinals, so the order of the constants matters.
package com.tonyodev.fetch2;

public enum Status {
    NONE,
    QUEUED,
    DOWNLOADING,
    PAUSED,
    COMPLETED,
    CANCELLED,
    FAILED,
    REMOVED,
    DELETED,
    ADDED
}
