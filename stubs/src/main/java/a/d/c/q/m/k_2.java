// Stand-in for remote config's value lookup (obfuscated a.d.c.q.m.k_2), written from this
// project's calls to it: activated (c, always empty here) and default (d) values, and the boolean
// patterns.
package a.d.c.q.m;

import org.json.JSONException;

import java.util.regex.Pattern;

public final class k_2 {
    /** Values read as true. */
    public static final Pattern a_5 = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    /** Values read as false (the empty string too). */
    public static final Pattern b = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    public final ConfigCacheClient c;
    public final ConfigCacheClient d;

    public k_2(ConfigCacheClient activated, ConfigCacheClient defaults) {
        this.c = activated;
        this.d = defaults;
    }

    /** The cached value for the key as a string, or null when the cache has none. */
    public static String a(ConfigCacheClient cache, String key) {
        f_2 container = cache.b().j();
        if (container == null) {
            return null;
        }
        try {
            return container.configs.getString(key);
        } catch (JSONException e) {
            return null;
        }
    }
}
