// Stand-in for the Facebook SDK's app gatekeepers manager under its R8-renamed name (library-internal). No
// Facebook server is called: the fetch answers no gatekeepers, and what is stored is kept per app id.
// Called members only.
package com.facebook.internal;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import org.json.JSONObject;

public final class i_2 {
    /** Whether a fetch is running. */
    public static final AtomicBoolean b = new AtomicBoolean(false);

    /** When the gatekeepers were last fetched, in milliseconds. */
    public static Long e;

    private static final Map<String, JSONObject> gateKeepers = new HashMap<>();
    private static final ConcurrentLinkedQueue<a_2> callbacks = new ConcurrentLinkedQueue<>();

    private i_2() {
    }

    /** Fetches the app's gatekeepers; with no server here there are none. */
    public static JSONObject a() {
        return new JSONObject();
    }

    /** Stores the gatekeepers [json] of [applicationId]. */
    public static synchronized JSONObject d(String applicationId, JSONObject json) throws org.json.JSONException {
        JSONObject stored = gateKeepers.containsKey(applicationId) ? gateKeepers.get(applicationId) : new JSONObject();
        java.util.Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            stored.put(key, json.opt(key));
        }
        gateKeepers.put(applicationId, stored);
        return stored;
    }

    /** Tells the waiting callbacks that the gatekeepers are loaded. */
    public static void e() {
        a_2 callback;
        while ((callback = callbacks.poll()) != null) {
            callback.a();
        }
    }

    /** Told when the gatekeepers are loaded. */
    public interface a_2 {
        void a();
    }
}
