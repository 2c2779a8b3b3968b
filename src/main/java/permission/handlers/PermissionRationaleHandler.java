/*
 * Rationale callback that passes fixed strings to d_2.a(), then casts its h_2 argument to
 * a.g.a.d_2 to call f(), so any other h_2 type fails with ClassCastException.
 */
package permission.handlers;

import a.d.c.h.d_2;
import a.g.a.f_2;
import a.g.a.h_2;

import android.content.Context;

import almevio.no.watermark.video.downloader.MainActivity;

import java.util.List;

/**
 * Rationale Handler to ask user for required permissions
 */
public class PermissionRationaleHandler implements f_2 {

    public PermissionRationaleHandler(MainActivity activity) {

    }


    @Override
    public void a(Context context, List<String> list, h_2 executor) {

        d_2.a().d("checkUserPermission", "r");
        d_2.a().b("checkUserPermission:r");

        ((a.g.a.d_2) executor).f();
    }
}
