/*
 * Groups small static arithmetic and string helpers with instances that serve as callbacks for
 * several media and Compose interfaces. Each instance keeps only kind, which is set in a
 * constructor. a(Bundle) uses kind to choose which media3 type to restore from a bundle.
 * getDecoderInfos, g and release do the same thing for every kind. The static helpers do not use
 * any instance and do not depend on each other.
 */
package android.support.v4.media;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import androidx.compose.foundation.gestures.snapping.k_2;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.g_2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.k0;
import androidx.compose.ui.graphics.colorspace.h_2;
import androidx.fragment.app.Fragment;
import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.ColorInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.common.Tracks;
import androidx.media3.common.e_2;
import androidx.media3.common.util.l_2;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Behaviour is chosen by the int in field kind, so one class serves several interfaces, and a(Bundle)
 * and invoke branch on it.
 */
public final class a_2 implements k_2, h_2, e_2.a_2, androidx.media3.datasource.cache.d_2, l_2.a_2,
        androidx.media3.exoplayer.drm.a_2.b_2, MediaCodecSelector {
    public final int kind;

    public a_2(int i) {
        this.kind = i;
    }

    public static boolean b(androidx.compose.animation.core.c_2 animation, long time) {
        // True once time has reached animation.c(); an equal value counts as reached.
        return time >= animation.c();
    }

    public static float d(float value, float offset, float scale, float base) {
        // Example: value 5, offset 1, scale 2 and base 3 give (5 - 1) * 2 + 3 = 11.
        return (value - offset) * scale + base;
    }

    public static int e(int add, int multiplier, String s) {
        // Int arithmetic wraps on overflow. Example: "a" hashes to 97, so add 1 and multiplier 31
        // give (97 + 1) * 31 = 3038.
        return (s.hashCode() + add) * multiplier;
    }

    public static Object f(int offsetFromEnd, ArrayList list) {
        // An offsetFromEnd of 1 returns the last element. An offset of 0, or one above the list
        // size, throws IndexOutOfBoundsException.
        return list.get(list.size() - offsetFromEnd);
    }

    public static String h(int trimEnd, int start, String s) {
        // Drops start chars from the front and trimEnd chars from the back, so "hello" with start
        // 1 and trimEnd 1 gives "ell". It throws if the bounds cross or fall outside the string.
        return s.substring(start, s.length() - trimEnd);
    }

    public static String i(int value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String j(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String k(RecyclerView view, StringBuilder builder) {
        builder.append(view);
        return builder.toString();
    }

    public static String l(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    public static String m(StringBuilder builder, int value, char separator) {
        // The caller's builder keeps both appended values; value 7 with separator ',' turns "a"
        // into "a7,".
        builder.append(value);
        builder.append(separator);
        return builder.toString();
    }

    public static void n(int style, SpannableStringBuilder builder, int start, int end, int flags) {
        builder.setSpan(new StyleSpan(style), start, end, flags);
    }

    public static void o(int value, g_2 composer, int key, Function2 block) {
        composer.x(value);
        composer.c(key, block);
    }

    public static void p(int changed, ComposableLambdaImpl lambda, k0 argument, ComposerImpl composer, int endValue) {
        // changed is boxed to an Integer and passed as the third argument, and composer.C runs
        // only after the lambda returns.
        lambda.invoke(argument, composer, Integer.valueOf(changed));
        composer.C(endValue);
    }

    public static float q(float value, float factor, float total, float divisor) {
        // Example: value 2, factor 3, total 10 and divisor 2 give (10 - 6) / 2 = 2. A divisor of 0
        // yields infinity, or NaN if the difference is also 0, and throws nothing.
        return (total - value * factor) / divisor;
    }

    public static float r(float value, float factor, float total, float multiplier) {
        // Uses the same difference as q but multiplies it: value 2, factor 3, total 10 and
        // multiplier 0.5 give 2.
        return (total - value * factor) * multiplier;
    }

    public a_2(int index, long time, androidx.media3.exoplayer.analytics.b_2.a_2 eventTime) {
        // None of the arguments are stored. Every instance made here has kind 24, which a(Bundle)
        // handles in its default case.
        this.kind = 24;
    }

    public a_2(androidx.media3.exoplayer.analytics.b_2.a_2 eventTime, LoadEventInfo info, MediaLoadData data, int i) {
        // Only i is kept, as kind; eventTime, info and data are not stored.
        this.kind = i;
    }

    @Override
    public List getDecoderInfos(String mimeType, boolean secure, boolean tunneling) throws MediaCodecUtil.DecoderQueryException {
        // Delegates directly, so a DecoderQueryException from MediaCodecUtil reaches the caller
        // unchanged.
        return MediaCodecUtil.getDecoderInfos(mimeType, secure, tunneling);
    }

    @Override
    public double g(double value) {
        // Returns its input unchanged, so 0.5 gives 0.5.
        return value;
    }

    @Override
    public Object a(Bundle bundle) {
        // Kinds 15 to 20 each select one type. Every other kind, including 22 to 24, falls to the
        // default case and restores a TrackGroupArray.
        switch (this.kind) {
            default:
                return TrackGroupArray.fromBundle(bundle);
            case 15:
                return AdPlaybackState.fromBundle(bundle);
            case 16:
                return ColorInfo.fromBundle(bundle);
            case 17:
                return MediaItem.fromBundle(bundle);
            case 18:
                return MediaItem.LiveConfiguration.fromBundle(bundle);
            case 19:
                return Timeline.Period.fromBundle(bundle);
            case 20:
                return Tracks.Group.fromBundle(bundle);
        }
    }

    @Override
    public void invoke(Object obj) {
        // The cast runs before the switch, so an object of another type throws ClassCastException
        // whatever the kind.
        androidx.media3.exoplayer.analytics.b_2 listener = (androidx.media3.exoplayer.analytics.b_2) obj;
        // Every branch makes the same getClass call and returns, so kind does not change the
        // result. A null listener throws NullPointerException in every branch.
        switch (this.kind) {
            case 22:
                listener.getClass();
                return;
            case 23:
                listener.getClass();
                return;
            default:
                listener.getClass();
                return;
        }
    }

    @Override
    public void release() {
    }
}
