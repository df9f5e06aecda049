package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

public final class r implements ListenerSet.Event {
    public final b_2.a_2 eventTime;
    public final boolean value;

    public r(b_2.a_2 eventTime, boolean value) {
        this.eventTime = eventTime;
        this.value = value;
    }

    @Override
    public final void invoke(Object obj) {
        ((b_2) obj).k(this.eventTime, this.value);
    }
}
