// Stand-in for the Facebook SDK's internal app-events logger under its renamed name: the served
// InternalAppEventsLogger keeps its logger private, so this one holds the served AppEventsLoggerImpl
// (internal to the SDK's Kotlin, so reached from Java). Called members only.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import java.util.UUID;

public final class l_2 {
    public final Logger a;

    public l_2(Context context) {
        a = new Logger(context);
    }

    public static final class Logger {
        private final AppEventsLoggerImpl impl;

        Logger(Context context) {
            impl = new AppEventsLoggerImpl(context, null, null);
        }

        /** Logs [eventName] with its value to sum and params, in the session [sessionId]. */
        public void e(String eventName, double valueToSum, Bundle params, boolean isImplicitlyLogged, UUID sessionId) {
            impl.logEvent(eventName, valueToSum, params, isImplicitlyLogged, sessionId);
        }
    }
}
