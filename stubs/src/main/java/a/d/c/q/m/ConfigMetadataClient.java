// Metadata type of the remote config stand-in (field a.d.c.q.m.j_2.i), written from this
// project's calls to it: the settings, kept in SharedPreferences.
package a.d.c.q.m;

import android.content.SharedPreferences;

public final class ConfigMetadataClient {
    public final SharedPreferences c;

    public ConfigMetadataClient(SharedPreferences preferences) {
        this.c = preferences;
    }
}
