// Stand-in for the RateThisApp library's string resources, written from this project's calls to it.
package a.e.a;

import almevio.no.watermark.video.downloader.R;

/** The prompt's texts: the app's own string resources of the same names. */
public class a_2 {

    public static final int rta_dialog_title = R.string.rta_dialog_title;
    public static final int rta_dialog_message = R.string.rta_dialog_message;
    public static final int rta_dialog_cancel = R.string.rta_dialog_cancel;
    public static final int rta_dialog_no = R.string.rta_dialog_no;
    public static final int rta_dialog_ok = R.string.rta_dialog_ok;
}
