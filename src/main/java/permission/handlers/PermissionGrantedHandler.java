/*
 * On a grant callback it passes two fixed strings to d_2.a() and then calls
 * MonitorClipBoard.startClipboardService with the stored activity and an empty string. That call
 * happens only when MyApp.shouldShowNote() is true, MonitorClipBoard.clipListenerAdded is false
 * and the device is not on API 27 (O_MR1). The permissions list is never read.
 */
package permission.handlers;

import a.d.c.h.d_2;
import a.g.a.a_2;

import android.os.Build;

import almevio.no.watermark.video.downloader.MainActivity;
import almevio.no.watermark.video.downloader.MyApp;
import almevio.no.watermark.video.downloader.service.MonitorClipBoard;

import java.util.List;

/**
 * Handler to handler when user has granted a particular permission
 */
public class PermissionGrantedHandler implements a_2 {

    public final MainActivity activity;

    public PermissionGrantedHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(List<String> permissions) {
        d_2.a().b("checkUserPermission:g");
        d_2.a().d("checkUserPermission", "g");
        if (MyApp.shouldShowNote() && !MonitorClipBoard.clipListenerAdded && Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1)
            MonitorClipBoard.startClipboardService(activity, "");
    }
}
