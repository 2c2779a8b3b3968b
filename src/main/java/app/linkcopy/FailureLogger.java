/*
 * Failure listener whose d method ignores the exception it receives.
 */
package app.linkcopy;

import almevio.no.watermark.video.downloader.ui.ActBase;

public class FailureLogger implements a.d.b.b.k.d_2 {
    public FailureLogger(ActBase activity) {
    }

    public void d(Exception exc) {
    }
}
