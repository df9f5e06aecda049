// Stand-in for the Facebook SDK's app-events logger implementation under its renamed name (internal
// in the served SDK): its flush behaviour, read through the served AppEventsLogger, and its own events, which
// reach no server. Called members only.
package com.facebook.appevents;

public final class i_2 {
    public static final i_2 c = new i_2();

    /** Logs the SDK's own event [eventName] with [parameters]: no Facebook server is called here. */
    public void f(android.os.Bundle parameters, String eventName) {
    }


    public static final class a_2 {
        public static AppEventsLogger.FlushBehavior b() {
            return AppEventsLogger.getFlushBehavior();
        }
    }
}
