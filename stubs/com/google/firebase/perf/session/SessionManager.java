// Stand-in for Firebase Performance's session manager (firebase-perf is not served): it keeps the app
// context and the session that gauges are collected for. No metrics are sent. Called members only.
package com.google.firebase.perf.session;

import android.content.Context;

public class SessionManager {
    private Context appContext;
    private PerfSession perfSession;

    /** Binds [manager] to the app [context] and its [session] (the deferred start of gauge collection). */
    public static void b(SessionManager manager, Context context, PerfSession session) {
        manager.appContext = context.getApplicationContext();
        manager.perfSession = session;
    }
}
