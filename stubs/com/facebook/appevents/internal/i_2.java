// Stand-in for the Facebook SDK's session record under its renamed name; it is kept on disk through
// the served SessionInfo (internal to the SDK's Kotlin, so reached from Java). Called members only.
package com.facebook.appevents.internal;

import java.util.UUID;

public final class i_2 {
    private final Long sessionStartTime;
    /** When the session's last event happened. */
    public Long b;
    /** The session's id. */
    public final UUID c = UUID.randomUUID();

    public i_2(Long sessionStartTime, Long sessionLastEventTime) {
        this.sessionStartTime = sessionStartTime;
        this.b = sessionLastEventTime;
    }

    SessionInfo toSessionInfo() {
        return new SessionInfo(sessionStartTime, b, c);
    }

    /** Keeps the session in the SDK's preferences. */
    public void a() {
        toSessionInfo().writeSessionToDisk();
    }
}
