/*
 * One class serves several callback interfaces, and the int type set by the constructor decides
 * what each call does. a(Bundle) rebuilds an object from a Bundle whose keys are small integers
 * written in base 36. invoke and accept forward to listener methods, and c(UUID) yields a media
 * DRM object. The constructors that take an event time fix their own code, so for those instances
 * the invoke branch depends on which constructor was used; the static helpers append values to a
 * StringBuilder in argument order.
 */
package com.application.zomato.tabbed.data;

import android.media.UnsupportedSchemeException;
import android.net.Uri;
import android.os.Bundle;

import androidx.compose.foundation.relocation.f_2;

import com.application.zomato.red.data.ExoDispatchAdapter;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.HeartRating;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PercentageRating;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ThumbRating;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.X;
import com.google.android.exoplayer2.analytics.d_2;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DummyExoMediaDrm;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.drm.h_2;
import com.google.android.exoplayer2.drm.k_2;
import com.google.android.exoplayer2.g_2;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.e_2;
import com.google.android.exoplayer2.util.i_2;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.data.image.ImageData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public final class PlayerBundleDispatcher implements g_2.a_2, i_2.a_2, i_2.b_2, e_2, h_2.d_2, Id3Decoder.a_2 {
    /**
     * Codes read here: 6, 8, 9 and 10 in a; 24 in accept; 7 and 11 to 21 in invoke. Any other
     * value takes the default branch of each switch.
     */
    public final int type;

    public PlayerBundleDispatcher(int i) {
        this.type = i;
    }

    /**
     * Always code 16, so invoke calls x().
     */
    public PlayerBundleDispatcher(int i, long j, d_2.a_2 eventTime) {
        this.type = 16;
    }

    /**
     * Code 22 has no case in invoke, so it falls to the default branch there and calls p().
     */
    public PlayerBundleDispatcher(d_2.a_2 eventTime) {
        this.type = 22;
    }

    /**
     * Code 21, so invoke calls b0().
     */
    public PlayerBundleDispatcher(d_2.a_2 eventTime, int i) {
        this.type = 21;
    }

    /**
     * Code 18, so invoke calls b() and then L().
     */
    public PlayerBundleDispatcher(d_2.a_2 eventTime, int i, Player.d_2 previous, Player.d_2 current) {
        this.type = 18;
    }

    /**
     * The code comes from the last argument.
     */
    public PlayerBundleDispatcher(d_2.a_2 eventTime, Object obj, int i) {
        this.type = i;
    }

    public PlayerBundleDispatcher(d_2.a_2 eventTime, Object obj, Object obj2, int i) {
        this.type = i;
    }

    /**
     * Code 19, so invoke calls a().
     */
    public PlayerBundleDispatcher(d_2.a_2 eventTime, boolean z, int i) {
        this.type = 19;
    }

    /**
     * Appends in argument order and returns the builder's whole text, including anything it held
     * before; null values appear as "null".
     */
    public static String appendColorsToString(StringBuilder sb, ColorData colorData, String str, ColorData colorData2, String str2) {
        sb.append(colorData);
        sb.append(str);
        sb.append(colorData2);
        sb.append(str2);
        return sb.toString();
    }

    /**
     * A null first string throws NullPointerException from the StringBuilder constructor; the
     * later strings may be null and appear as "null".
     */
    public static StringBuilder buildWithImage(String str, String str2, String str3, ImageData imageData, String str4) {
        return new StringBuilder(str).append(str2).append(str3).append(imageData).append(str4);
    }

    /**
     * Unlike the other helpers, the builder comes last and nothing is returned.
     */
    public static void appendBooleanAndStrings(Boolean bool, String str, String str2, String str3, StringBuilder sb) {
        sb.append(bool);
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
    }

    public static void appendColorAndBoolean(StringBuilder sb, ColorData colorData, String str, Boolean bool, String str2) {
        sb.append(colorData);
        sb.append(str);
        sb.append(bool);
        sb.append(str2);
    }

    public static void appendFloatPair(StringBuilder sb, Float f, String str, Float f2, String str2) {
        sb.append(f);
        sb.append(str);
        sb.append(f2);
        sb.append(str2);
    }

    public static void appendListAndColor(StringBuilder sb, List list, String str, ColorData colorData, String str2) {
        sb.append(list);
        sb.append(str);
        sb.append(colorData);
        sb.append(str2);
    }

    /**
     * Identical references, including two nulls, skip both calls. Otherwise g(null) goes to the
     * second session before f(null) goes to the first, and a null on either side skips only that
     * side's call.
     */
    public static void replaceSession(DrmSession drmSession, DrmSession drmSession2) {
        if (drmSession != drmSession2) {
            if (drmSession2 != null) {
                drmSession2.g(null);
            }
            if (drmSession != null) {
                drmSession.f(null);
            }
        }
    }

    private void discard(Object obj) {
    }

    @Override
    public boolean b(int i, int i2, int i3, int i4, int i5) {
        // Returns false for every input.
        return false;
    }

    @Override
    public g_2 a(Bundle bundle) {
        // Example of the key scheme: Integer.toString(0, 36) is "0" and Integer.toString(13, 36)
        // is "d", so keys run from "0" to "9" and then continue with "a".
        switch (this.type) {
            case 6:
                return new ExoPlaybackException(bundle);
            case 8:
                // getString with a default also returns "" when null was stored under the key, so
                // str is never null here.
                String str = bundle.getString(Integer.toString(0, 36), "");
                Objects.requireNonNull(str);
                Bundle bundle2 = bundle.getBundle(Integer.toString(1, 36));
                // Each missing sub-bundle falls back to a shared default instance rather than to
                // null.
                MediaItem.LiveConfiguration liveConfiguration = bundle2 == null ? MediaItem.LiveConfiguration.f : (MediaItem.LiveConfiguration) MediaItem.LiveConfiguration.g.a(bundle2);
                Bundle bundle3 = bundle.getBundle(Integer.toString(2, 36));
                MediaMetadata mediaMetadata = bundle3 == null ? MediaMetadata.H : (MediaMetadata) MediaMetadata.I.a(bundle3);
                Bundle bundle4 = bundle.getBundle(Integer.toString(3, 36));
                return new MediaItem(str, bundle4 == null ? MediaItem.a_2.g : (MediaItem.a_2) MediaItem.ClippingConfiguration.f.a(bundle4), null, liveConfiguration, mediaMetadata);
            case 9:
                // The rating kind is read from key "0" and is -1 when missing, which reaches the
                // throw at the end of this chain.
                int i3 = bundle.getInt(Integer.toString(0, 36), -1);
                if (i3 == 0) {
                    f_2.h(bundle.getInt(Integer.toString(0, 36), -1) == 0);
                    return bundle.getBoolean(Integer.toString(1, 36), false) ? new HeartRating(bundle.getBoolean(Integer.toString(2, 36), false)) : new HeartRating();
                } else if (i3 == 1) {
                    f_2.h(bundle.getInt(Integer.toString(0, 36), -1) == 1);
                    float f = bundle.getFloat(Integer.toString(1, 36), -1.0f);
                    // A value of -1.0f marks an absent value and selects the no-argument
                    // constructor.
                    return f == -1.0f ? new PercentageRating() : new PercentageRating(f);
                } else if (i3 == 2) {
                    f_2.h(bundle.getInt(Integer.toString(0, 36), -1) == 2);
                    // Example: {"0":2,"1":10} gives a maximum of 10 and no value, so the result is
                    // new X(10); without key "1" the maximum is 5.
                    int i4 = bundle.getInt(Integer.toString(1, 36), 5);
                    float f2 = bundle.getFloat(Integer.toString(2, 36), -1.0f);
                    return f2 == -1.0f ? new X(i4) : new X(i4, f2);
                } else if (i3 == 3) {
                    f_2.h(bundle.getInt(Integer.toString(0, 36), -1) == 3);
                    // The value under "2" is used only when "1" is true; otherwise the no-argument
                    // constructor is used.
                    return bundle.getBoolean(Integer.toString(1, 36), false) ? new ThumbRating(bundle.getBoolean(Integer.toString(2, 36), false)) : new ThumbRating();
                } else {
                    throw new IllegalArgumentException(ExoDispatchAdapter.concatWithInt(44, i3, "Encountered unknown rating type: "));
                }
            case 10:
                Object obj = Timeline.Window.r;
                Bundle bundle5 = bundle.getBundle(Integer.toString(1, 36));
                // Unlike case 8, a missing media item or live configuration stays null here.
                MediaItem mediaItem = bundle5 != null ? (MediaItem) MediaItem.g.a(bundle5) : null;
                long j3 = bundle.getLong(Integer.toString(2, 36), -9223372036854775807L);
                long j4 = bundle.getLong(Integer.toString(3, 36), -9223372036854775807L);
                long j5 = bundle.getLong(Integer.toString(4, 36), -9223372036854775807L);
                boolean z2 = bundle.getBoolean(Integer.toString(5, 36), false);
                boolean z3 = bundle.getBoolean(Integer.toString(6, 36), false);
                Bundle bundle6 = bundle.getBundle(Integer.toString(7, 36));
                MediaItem.LiveConfiguration liveConfiguration2 = bundle6 != null ? (MediaItem.LiveConfiguration) MediaItem.LiveConfiguration.g.a(bundle6) : null;
                boolean z4 = bundle.getBoolean(Integer.toString(8, 36), false);
                // Keys "9" and "d" default to 0, while the other long values default to
                // -9223372036854775807.
                long j6 = bundle.getLong(Integer.toString(9, 36), 0);
                long j7 = bundle.getLong(Integer.toString(10, 36), -9223372036854775807L);
                // Keys "b" and "c" are 11 and 12 in base 36.
                int i5 = bundle.getInt(Integer.toString(11, 36), 0);
                int i6 = bundle.getInt(Integer.toString(12, 36), 0);
                long j8 = bundle.getLong(Integer.toString(13, 36), 0);
                Timeline.Window window = new Timeline.Window();
                window.b(Timeline.Window.s, mediaItem, null, j3, j4, j5, z2, z3, liveConfiguration2, j6, j7, i5, i6, j8);
                // Key "8" is not among b's arguments, so it is written to l after b has filled in
                // the window.
                window.l = z4;
                return window;
            default:
                // getLong and getBoolean without a default give 0 and false for missing keys; key
                // "1" alone defaults to -1.
                long j = bundle.getLong(Integer.toString(0, 36));
                int i = bundle.getInt(Integer.toString(1, 36), -1);
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(2, 36));
                int[] intArray = bundle.getIntArray(Integer.toString(3, 36));
                long[] longArray = bundle.getLongArray(Integer.toString(4, 36));
                long j2 = bundle.getLong(Integer.toString(5, 36));
                boolean z = bundle.getBoolean(Integer.toString(6, 36));
                // Missing arrays become empty ones, so the constructor never gets null for them,
                // and a missing list leaves a zero-length Uri array.
                if (intArray == null) {
                    intArray = new int[0];
                }
                Uri[] uriArr = new Uri[0];
                if (parcelableArrayList != null) {
                    // toArray allocates a new array when the list is longer than the one passed
                    // in, and any element that is not a Uri throws ArrayStoreException.
                    uriArr = (Uri[]) parcelableArrayList.toArray(uriArr);
                }
                if (longArray == null) {
                    longArray = new long[0];
                }
                return new com.google.android.exoplayer2.source.ads.a_2.a_3(j, i, intArray, uriArr, longArray, j2, z);
        }
    }

    @Override
    public h_2 c(UUID uuid) {
        // Any exception while creating k_2 ends in the fallback below. The scheme-specific catch
        // has to come before the general one, or Java rejects it as unreachable.
        try {
            return new k_2(uuid);
        } catch (UnsupportedSchemeException e) {
            new UnsupportedDrmException(1, e);
        } catch (Exception e2) {
            new UnsupportedDrmException(2, e2);
        }
        // Falls back to a no-op media DRM when the framework one can't be created.
        new StringBuilder(String.valueOf(uuid).length() + 53);
        return new DummyExoMediaDrm();
    }

    @Override
    public void accept(Object obj) {
        // Only code 24 acts; every other code ignores the object.
        switch (this.type) {
            case 24:
                ((DrmSessionEventListener.EventDispatcher) obj).b();
                return;
            default:
                return;
        }
    }

    @Override
    public void f(Object obj, FlagSet flagSet) {
        // Only casts, so an object that is not a d_2 throws ClassCastException and nothing else
        // happens.
        d_2 listener = (d_2) obj;
    }

    @Override
    public void invoke(Object obj) {
        // Each case casts to the listener type it calls, so passing the wrong listener throws
        // ClassCastException. Code 7 is the only one that uses Player.a_2.
        switch (this.type) {
            case 7:
                ((Player.a_2) obj).c();
                return;
            case 11:
                ((d_2) obj).z();
                return;
            case 12: {
                d_2 listener = (d_2) obj;
                // The three calls run in this order on the same listener.
                listener.r();
                listener.n();
                listener.f();
                return;
            }
            case 13:
                ((d_2) obj).j();
                return;
            case 14: {
                d_2 listener = (d_2) obj;
                listener.y();
                listener.V();
                return;
            }
            case 15:
                ((d_2) obj).f0();
                return;
            case 16:
                ((d_2) obj).x();
                return;
            case 17:
                ((d_2) obj).d0();
                return;
            case 18: {
                d_2 listener = (d_2) obj;
                listener.b();
                listener.L();
                return;
            }
            case 19:
                ((d_2) obj).a();
                return;
            case 20: {
                d_2 listener = (d_2) obj;
                // Same pattern as code 12, but N and j0 come before the shared f call.
                listener.N();
                listener.j0();
                listener.f();
                return;
            }
            case 21:
                ((d_2) obj).b0();
                return;
            // Covers code 22 and every code without a case here, including 6, 8, 9, 10 and 24.
            default:
                ((d_2) obj).p();
                return;
        }
    }
}
