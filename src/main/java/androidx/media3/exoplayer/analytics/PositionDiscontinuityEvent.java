package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

public final class PositionDiscontinuityEvent implements ListenerSet.Event {
    public final b_2.a_2 a;
    public final int b;
    public final androidx.media3.common.Player.PositionInfo c;
    public final androidx.media3.common.Player.PositionInfo d;

    public PositionDiscontinuityEvent(int code, androidx.media3.common.Player.PositionInfo previous, androidx.media3.common.Player.PositionInfo current, b_2.a_2 eventTime) {
        this.a = eventTime;
        this.b = code;
        this.c = previous;
        this.d = current;
    }

    /**
     * Listener argument order differs from the constructor's, with eventTime last. previous and
     * current share a type, so swapping them still compiles.
     */
    @Override
    public final void invoke(Object obj) {
        ((b_2) obj).f(this.b, this.c, this.d, this.a);
    }
}
