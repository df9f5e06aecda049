// Stand-in for media3's MediaCodecUtil.ScoreProvider (private in the served MediaCodecUtil), which
// androidx/camera/core/internal/d_2.java implements under the renamed name MediaCodecUtil.f_2.
package androidx.media3.exoplayer.mediacodec;

public interface ScoreProviderStandIn {
    /** The score of one decoder; higher sorts first. */
    int e(Object obj);
}
