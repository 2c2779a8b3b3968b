// Stand-in for the download library's DownloadBlock (one segment of a download), written from this
// project's calls to it. The callers use it as a type only.
package com.tonyodev.fetch2core;

public interface DownloadBlock {
}
