// Stand-in for remote config's value container (obfuscated a.d.c.q.m.f_2), written from this
// project's calls to it: a JSON object of parameter key to value.
package a.d.c.q.m;

import org.json.JSONException;
import org.json.JSONObject;

public final class f_2 {
    final JSONObject configs;

    private f_2(JSONObject configs) {
        this.configs = configs;
    }

    public static b b() {
        return new b();
    }

    public static final class b {
        /** The parameter values to hold. */
        public JSONObject a_5 = new JSONObject();

        private b() {
        }

        /** Builds a container holding a copy of a_5. */
        public f_2 a() throws JSONException {
            return new f_2(new JSONObject(a_5.toString()));
        }
    }
}
