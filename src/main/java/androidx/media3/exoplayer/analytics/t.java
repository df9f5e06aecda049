/*
 * Delivers a boolean flag with its event time to listeners; invoke casts each listener to b_2 and
 * calls A with both.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

public final class t implements ListenerSet.Event {
    public final b_2.a_2 eventTime;
    public final boolean value;

    public t(b_2.a_2 eventTime, boolean value) {
        this.eventTime = eventTime;
        this.value = value;
    }

    @Override
    public final void invoke(Object obj) {
        ((b_2) obj).A(this.eventTime, this.value);
    }
}
