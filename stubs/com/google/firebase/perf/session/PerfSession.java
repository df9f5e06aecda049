// Stand-in for Firebase Performance's session (firebase-perf is not served). Called members only.
package com.google.firebase.perf.session;

public final class PerfSession {
}
