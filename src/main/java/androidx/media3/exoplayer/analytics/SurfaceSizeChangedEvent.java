package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

public final class SurfaceSizeChangedEvent implements ListenerSet.Event {
    public final b_2.a_2 eventTime;
    public final int width;
    public final int height;

    public SurfaceSizeChangedEvent(b_2.a_2 eventTime, int width, int height) {
        this.eventTime = eventTime;
        this.width = width;
        this.height = height;
    }

    /**
     * Passes eventTime, then width, then height. Swapping width and height would transpose the dimensions.
     */
    @Override
    public final void invoke(Object obj) {
        ((b_2) obj).i(this.eventTime, this.width, this.height);
    }
}
