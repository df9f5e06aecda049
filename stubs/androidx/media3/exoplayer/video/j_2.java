// Stand-in for media3's video renderer event listener under its R8-renamed name: the first commit's event
// runnables call it by renamed methods, and read the dispatcher's listener (private in media3). Called
// members only.
package androidx.media3.exoplayer.video;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.DecoderReuseEvaluation;

public interface j_2 {
    /** The renderer's input format changed. */
    default void x3(Format format, DecoderReuseEvaluation evaluation) {
    }

    /** The renderer was disabled, with its decoder counters. */
    default void D0(DecoderCounters counters) {
    }

    /** Hands video events to its listener [b]. */
    final class a_2 {
        public final j_2 b;

        public a_2(j_2 listener) {
            b = listener;
        }
    }
}
