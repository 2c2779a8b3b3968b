// Stand-in for androidx NotificationManagerCompat and its cancel task, written from this project's
// calls to it. Everything goes straight to the system NotificationManager.
package e.h.e;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

public class m_2 {

    /** The system notification manager. */
    public final NotificationManager g;

    public m_2(Context context) {
        this.g = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Creates (or updates) a notification channel. */
    public void a(NotificationChannel channel) {
        // Passed straight on, which needs API 26; androidx does nothing on older versions.
        g.createNotificationChannel(channel);
    }

    /** Posts a notification under id. */
    public void b(int id, Notification notification) {
        g.notify(id, notification);
    }

    /** Cancels the notification the task names. */
    public void c(a_2 task) {
        g.cancel(task.tag, task.id);
    }

    /** A request to cancel one notification (of this app: the package name is not kept). */
    public static class a_2 {
        private final int id;
        private final String tag;

        public a_2(String packageName, int id, String tag) {
            this.id = id;
            this.tag = tag;
        }
    }
}
