package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

public final class SurfaceSizeChangedEvent implements ListenerSet.Event {
    public final b_2.a_2 a;
    public final int b;
    public final int c;

    public SurfaceSizeChangedEvent(b_2.a_2 eventTime, int width, int height) {
        this.a = eventTime;
        this.b = width;
        this.c = height;
    }

    /**
     * Passes eventTime, then width, then height. Swapping b and c would transpose the dimensions.
     */
    @Override
    public final void invoke(Object obj) {
        ((b_2) obj).i(this.a, this.b, this.c);
    }
}
