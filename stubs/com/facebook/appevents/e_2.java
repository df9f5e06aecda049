// Stand-in for the Facebook SDK's app-event queue internals under their renamed name (private in the
// served AppEventQueue): the pending timer flush, and a flush and an added event handed on to the served queue.
package com.facebook.appevents;

import java.util.concurrent.ScheduledFuture;

public final class e_2 {
    /** The scheduled timer flush, cleared when it runs. */
    public static ScheduledFuture<?> e;

    public static void d(FlushReason reason) {
        AppEventQueue.flush(reason);
    }

    /** Adds [event] to the served queue, which flushes at its threshold or on its timer. */
    public static void a(AccessTokenAppIdPair accessTokenAppId, AppEvent event) {
        AppEventQueue.add(accessTokenAppId, event);
    }
}
