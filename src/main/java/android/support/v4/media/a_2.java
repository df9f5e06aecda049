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
import androidx.media3.common.ColorInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Timeline;
import androidx.media3.common.e_2;
import androidx.media3.common.u;
import androidx.media3.common.util.l_2;
import androidx.media3.common.w;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.exoplayer.source.A;
import androidx.media3.exoplayer.source.j_2;
import androidx.media3.exoplayer.source.n;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.i_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Behaviour is chosen by the int in field a, so one class serves several interfaces, and a(Bundle)
 * and invoke branch on it.
 */
public final class a_2 implements k_2, h_2, e_2.a_2, androidx.media3.datasource.cache.d_2, l_2.a_2,
        androidx.media3.exoplayer.drm.a_2.b_2, androidx.media3.exoplayer.mediacodec.k_2 {
    public final int a;

    public a_2(int i) {
        this.a = i;
    }

    /**
     * True once time reaches animation.c(), including the exact end time.
     */
    public static boolean b(androidx.compose.animation.core.c_2 animation, long time) {
        return time >= animation.c();
    }

    /**
     * Linear remap, for example d(5, 2, 3, 1) = (5 - 2) * 3 + 1 = 10.
     */
    public static float d(float value, float offset, float scale, float base) {
        return (value - offset) * scale + base;
    }

    /**
     * Integer arithmetic wraps on overflow, so the result can be negative.
     */
    public static int e(int add, int multiplier, String s) {
        return (s.hashCode() + add) * multiplier;
    }

    /**
     * An offsetFromEnd of 1 gives the last element; 0 or more than size() throws
     * IndexOutOfBoundsException.
     */
    public static Object f(int offsetFromEnd, ArrayList list) {
        return list.get(list.size() - offsetFromEnd);
    }

    /**
     * h(1, 2, "abcdef") returns "cde"; throws if start exceeds s.length() - trimEnd.
     */
    public static String h(int trimEnd, int start, String s) {
        return s.substring(start, s.length() - trimEnd);
    }

    public static String i(int value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String j(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String k(RecyclerView view, StringBuilder builder) {
        builder.append(view.D());
        return builder.toString();
    }

    public static String l(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    /**
     * m(sb, 7, ',') appends "7," and returns the whole builder contents, not just the new part.
     */
    public static String m(StringBuilder builder, int value, char separator) {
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

    /**
     * The lambda runs before composer.C(endValue); this order is kept.
     */
    public static void p(int changed, ComposableLambdaImpl lambda, k0 argument, ComposerImpl composer, int endValue) {
        lambda.invoke(argument, composer, Integer.valueOf(changed));
        composer.C(endValue);
    }

    /**
     * q(2, 3, 10, 2) = (10 - 2 * 3) / 2 = 2; a zero divisor gives infinity or NaN, not an
     * exception.
     */
    public static float q(float value, float factor, float total, float divisor) {
        return (total - value * factor) / divisor;
    }

    public static float r(float value, float factor, float total, float multiplier) {
        return (total - value * factor) * multiplier;
    }

    /**
     * The arguments are ignored; a is always 24.
     */
    public a_2(int index, long time, androidx.media3.exoplayer.analytics.b_2.a_2 eventTime) {
        this.a = 24;
    }

    /**
     * Only i is kept; eventTime, info and data are not stored.
     */
    public a_2(androidx.media3.exoplayer.analytics.b_2.a_2 eventTime, j_2 info, n data, int i) {
        this.a = i;
    }

    @Override
    public List c(String mimeType, boolean secure, boolean tunneling) throws MediaCodecUtil.DecoderQueryException {
        return MediaCodecUtil.e(mimeType, secure, tunneling);
    }

    @Override
    public double g(double value) {
        return value;
    }

    @Override
    public e_2 a(Bundle bundle) {
        switch (this.a) {
            default:
                // A missing list yields an empty group array rather than null.
                ArrayList groupBundles = bundle.getParcelableArrayList(A.e);
                if (groupBundles == null) {
                    return new A(new u[0]);
                }
                return new A((u[]) androidx.media3.common.util.b_2.b(u.h, groupBundles).toArray(new u[0]));
            case 15:
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(androidx.media3.common.b_2.i);
                // The array length equals the list size, so each index is filled in the loop
                // below.
                androidx.media3.common.b_2.a_2[] groups = parcelableArrayList == null ? new androidx.media3.common.b_2.a_2[0] : new androidx.media3.common.b_2.a_2[parcelableArrayList.size()];
                if (parcelableArrayList != null) {
                    for (int i = 0; i < parcelableArrayList.size(); i++) {
                        groups[i] = (androidx.media3.common.b_2.a_2) androidx.media3.common.b_2.a_2.q.a((Bundle) parcelableArrayList.get(i));
                    }
                }
                long offset = bundle.getLong(androidx.media3.common.b_2.j, 0L);
                // The default when the key is absent is Long.MIN_VALUE + 1, as in the Period case.
                long duration = bundle.getLong(androidx.media3.common.b_2.k, -9223372036854775807L);
                int count = bundle.getInt(androidx.media3.common.b_2.l, 0);
                return new androidx.media3.common.b_2(null, groups, offset, duration, count);
            case 16:
                Object colorInfoDefault = ColorInfo.f;
                // Each int field defaults to -1 when its key is absent.
                return new ColorInfo(bundle.getInt(ColorInfo.g, -1), bundle.getInt(ColorInfo.h, -1), bundle.getInt(ColorInfo.i, -1), bundle.getByteArray(ColorInfo.j));
            case 17:
                String string = bundle.getString(MediaItem.h, "");
                // Null check only; getString with a default returns "" when the key is absent.
                string.getClass();
                Bundle liveBundle = bundle.getBundle(MediaItem.i);
                MediaItem.LiveConfiguration liveConfiguration = liveBundle == null ? MediaItem.LiveConfiguration.f : (MediaItem.LiveConfiguration) MediaItem.LiveConfiguration.l.a(liveBundle);
                Bundle metadataBundle = bundle.getBundle(MediaItem.j);
                MediaMetadata mediaMetadata = metadataBundle == null ? MediaMetadata.I : (MediaMetadata) MediaMetadata.l1.a(metadataBundle);
                Bundle clippingBundle = bundle.getBundle(MediaItem.k);
                MediaItem.b_2 clipping = clippingBundle == null ? MediaItem.b_2.m : (MediaItem.b_2) MediaItem.ClippingConfiguration.l.a(clippingBundle);
                Bundle requestBundle = bundle.getBundle(MediaItem.l);
                MediaItem.RequestMetadata requestMetadata = requestBundle == null ? MediaItem.RequestMetadata.c : (MediaItem.RequestMetadata) MediaItem.RequestMetadata.g.a(requestBundle);
                Bundle configurationBundle = bundle.getBundle(MediaItem.m);
                // The configuration stays null when its bundle is absent, unlike the other parts,
                // which fall back to shared defaults.
                MediaItem.d_2 configuration = configurationBundle == null ? null : (MediaItem.d_2) MediaItem.d_2.p.a(configurationBundle);
                MediaItem mediaItem = new MediaItem(string, clipping, configuration, liveConfiguration, mediaMetadata, requestMetadata);
                return mediaItem;
            case 18:
                Object liveConfigurationDefault = MediaItem.LiveConfiguration.f;
                MediaItem.LiveConfiguration defaults = MediaItem.LiveConfiguration.f;
                // Any missing key keeps the matching field of the shared default configuration.
                return new MediaItem.LiveConfiguration(bundle.getLong(MediaItem.LiveConfiguration.g, defaults.a), bundle.getLong(MediaItem.LiveConfiguration.h, defaults.b), bundle.getLong(MediaItem.LiveConfiguration.i, defaults.c), bundle.getFloat(MediaItem.LiveConfiguration.j, defaults.d), bundle.getFloat(MediaItem.LiveConfiguration.k, defaults.e));
            case 19:
                int periodIndex = bundle.getInt(Timeline.Period.h, 0);
                long periodDuration = bundle.getLong(Timeline.Period.i, -9223372036854775807L);
                long periodPosition = bundle.getLong(Timeline.Period.j, 0L);
                boolean placeholder = bundle.getBoolean(Timeline.Period.k, false);
                Bundle stateBundle = bundle.getBundle(Timeline.Period.l);
                androidx.media3.common.b_2 playbackState = stateBundle != null ? (androidx.media3.common.b_2) androidx.media3.common.b_2.m.a(stateBundle) : androidx.media3.common.b_2.g;
                Timeline.Period period = new Timeline.Period();
                // Period has no bundle constructor, so it is built empty and then filled.
                period.j(null, null, periodIndex, periodDuration, periodPosition, playbackState, placeholder);
                return period;
            case 20:
                Bundle groupBundle = bundle.getBundle(w.a_2.f);
                // The group bundle is required; a missing one throws NullPointerException here.
                groupBundle.getClass();
                u group = (u) u.h.a(groupBundle);
                int[] intArray = bundle.getIntArray(w.a_2.g);
                int groupLength = group.a;
                // The fallback arrays are sized to group.a, matching the group length.
                int[] intValues = i_2.a(intArray, new int[groupLength]);
                boolean[] booleanValues = i_2.a(bundle.getBooleanArray(w.a_2.h), new boolean[groupLength]);
                boolean groupFlag = bundle.getBoolean(w.a_2.i, false);
                return new w.a_2(group, groupFlag, intValues, booleanValues);
        }
    }

    @Override
    public void invoke(Object obj) {
        androidx.media3.exoplayer.analytics.b_2 listener = (androidx.media3.exoplayer.analytics.b_2) obj;
        switch (this.a) {
            case 22:
                // Every case only null-checks the listener; a null listener throws
                // NullPointerException.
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
