package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

public final class r implements ListenerSet.Event {
    public final b_2.a_2 a;
    public final boolean b;

    public r(b_2.a_2 eventTime, boolean value) {
        this.a = eventTime;
        this.b = value;
    }

    @Override
    public final void invoke(Object obj) {
        ((b_2) obj).k(this.a, this.b);
    }
}
