// Stand-in for the Facebook SDK's app-events logger implementation under its renamed name (internal
// in the served SDK): its flush behaviour, read through the served AppEventsLogger. Called members only.
package com.facebook.appevents;

public final class i_2 {
    public static final i_2 c = new i_2();

    public static final class a_2 {
        public static AppEventsLogger.FlushBehavior b() {
            return AppEventsLogger.getFlushBehavior();
        }
    }
}
