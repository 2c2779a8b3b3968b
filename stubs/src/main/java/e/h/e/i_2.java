// Stand-in for androidx NotificationCompat.Builder, written from this project's calls to it.
// a() builds a real android.app.Notification with android.app.Notification.Builder.
package e.h.e;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class i_2 {

    /** Holds the small icon, vibration pattern, time and flags of the notification being built. */
    public Notification t = new Notification();
    /** Priority (Notification.PRIORITY_*). */
    public int i;
    /** Whether the time is shown. */
    public boolean p = true;
    /** Group key. */
    public String o;
    /** Intent sent when the notification is tapped. */
    public PendingIntent f;
    /** Channel id. */
    public String s;

    private final Context context;
    private CharSequence title;
    private CharSequence text;
    private CharSequence subText;
    private CharSequence ticker;
    private Bitmap largeIcon;
    private int progressMax;
    private int progress;
    private boolean progressIndeterminate;
    private int defaults;
    private Uri sound;

    public i_2(Context context, String channelId) {
        this.context = context;
        this.s = channelId;
        this.t.when = System.currentTimeMillis();
    }

    /** Builds the notification. */
    @SuppressWarnings("deprecation")
    public Notification a() {
        // Uses the framework builder's channel constructor, added in API 26; androidx chooses its
        // path by API level.
        Notification.Builder builder = new Notification.Builder(context, s)
                .setSmallIcon(t.icon)
                .setContentTitle(title)
                .setContentText(text)
                .setSubText(subText)
                .setTicker(ticker)
                .setLargeIcon(largeIcon)
                .setProgress(progressMax, progress, progressIndeterminate)
                .setDefaults(defaults)
                .setSound(sound)
                .setVibrate(t.vibrate)
                .setPriority(i)
                .setWhen(t.when)
                .setShowWhen(p)
                .setGroup(o)
                .setContentIntent(f)
                .setOngoing((t.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setAutoCancel((t.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setOnlyAlertOnce((t.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0);
        Notification notification = builder.build();
        notification.flags |= t.flags;
        return notification;
    }

    /** Sub text. */
    public i_2 c(CharSequence subText) {
        this.subText = subText;
        return this;
    }

    /** Content text. */
    public i_2 d(CharSequence text) {
        this.text = text;
        return this;
    }

    /** Content title. */
    public i_2 e(CharSequence title) {
        this.title = title;
        return this;
    }

    /** Defaults (Notification.DEFAULT_* bits). */
    public i_2 f(int defaults) {
        this.defaults = defaults;
        return this;
    }

    /** Turns a Notification.FLAG_* bit on or off. */
    public i_2 g(int flag, boolean on) {
        if (on) {
            t.flags |= flag;
        } else {
            t.flags &= ~flag;
        }
        return this;
    }

    /** Large icon. */
    public i_2 h(Bitmap icon) {
        this.largeIcon = icon;
        return this;
    }

    /** Progress bar; max 0 and not indeterminate hides it. */
    public i_2 i(int max, int progress, boolean indeterminate) {
        this.progressMax = max;
        this.progress = progress;
        this.progressIndeterminate = indeterminate;
        return this;
    }

    /** Sound. */
    public i_2 j(Uri sound) {
        this.sound = sound;
        return this;
    }

    /** Ticker text. */
    public i_2 l(CharSequence ticker) {
        this.ticker = ticker;
        return this;
    }
}
