// Stand-in for Firebase Performance's session (firebase-perf is not served). Called members only.
package com.google.firebase.perf.session;

public final class PerfSession {
    /** The session as the sessions list of a trace. */
    public java.util.List<PerfSession> a() {
        return java.util.Collections.singletonList(this);
    }
}
