// Stand-in for media3's DefaultAudioSink release bookkeeping (private static fields of the served class), under the
// name the app's dispatcher reads it by: the lock [g0], the count of audio tracks still being released [i0], and the
// executor that releases them [h0]. Called members only.
package androidx.media3.exoplayer.audio;

import androidx.annotation.Nullable;
import java.util.concurrent.ExecutorService;

public final class DefaultAudioSinkStandIn {
    private DefaultAudioSinkStandIn() {
    }

    public static final Object g0 = new Object();

    public static int i0;

    @Nullable
    public static ExecutorService h0;
}
