/*
 * Carries a position change to listeners: the constructor stores the reason, the previous and
 * current positions and the event time, and invoke casts each listener to b_2 and calls f with
 * them.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

public final class PositionDiscontinuityEvent implements ListenerSet.Event {
    public final b_2.a_2 eventTime;
    public final int reason;
    public final androidx.media3.common.Player.PositionInfo oldPosition;
    public final androidx.media3.common.Player.PositionInfo newPosition;

    public PositionDiscontinuityEvent(int code, androidx.media3.common.Player.PositionInfo previous, androidx.media3.common.Player.PositionInfo current, b_2.a_2 eventTime) {
        this.eventTime = eventTime;
        this.reason = code;
        this.oldPosition = previous;
        this.newPosition = current;
    }

    /**
     * Passes the reason first and the event time last, the same order the constructor takes them
     * in.
     */
    @Override
    public final void invoke(Object obj) {
        ((b_2) obj).f(this.reason, this.oldPosition, this.newPosition, this.eventTime);
    }
}
