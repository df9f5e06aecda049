// Stand-in for the Facebook SDK's app-event queue internals under their renamed name (private in the
// served AppEventQueue): the pending timer flush, and a flush handed on to the served queue.
package com.facebook.appevents;

import java.util.concurrent.ScheduledFuture;

public final class e_2 {
    /** The scheduled timer flush, cleared when it runs. */
    public static ScheduledFuture<?> e;

    public static void d(FlushReason reason) {
        AppEventQueue.flush(reason);
    }
}
