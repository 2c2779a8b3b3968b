package permission.handlers;

import a.d.c.h.d_2;
import a.g.a.a_2;

import almevio.no.watermark.video.downloader.MainActivity;

import java.util.List;

/**
 * Handler to handler when user has denied a particular permission
 */
public class PermissionDeniedHandler implements a_2 {

    public PermissionDeniedHandler(MainActivity activity) {

    }

    /**
     * Only logs the denial under "checkUserPermission" with value "d"; no other state changes.
     */
    @Override
    public void a(List<String> permissions) {

        d_2.a().d("checkUserPermission", "d");
        d_2.a().b("checkUserPermission:d");

    }
}
