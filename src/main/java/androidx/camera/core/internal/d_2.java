/*
 * Gathers several callback implementations and a set of stateless static helpers in one class. The
 * int kind is fixed by the constructors, and the two analytics constructors force 26 and 27 and
 * drop their arguments. The kind decides which object a(Bundle) rebuilds from a Bundle and what
 * invoke(Object) does with its listener. g(double) maps a color component through a two-piece
 * curve, and e(Object) ranks a codec by its name. The static methods append to string builders,
 * read cached content metadata, swap DRM sessions, combine flags and sizes, or make a few Kotlin
 * and Compose calls in a fixed order.
 */
package androidx.camera.core.internal;

import android.net.Uri;
import android.os.Bundle;
import androidx.camera.core.LocationUtils;
import androidx.compose.foundation.lazy.layout.w;
import androidx.compose.runtime.ComposerImpl;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.media3.common.MediaItem;
import androidx.media3.common.BundleableStandIn.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.Rating;
import androidx.media3.common.util.l_2;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.cache.DefaultContentMetadata;
import androidx.media3.datasource.cache.ContentMetadata;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import com.google.common.collect.ImmutableList;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.ReflectionFactory;

/**
 * One class for several callback interfaces. kind chooses the behaviour of a(Bundle) and invoke(). g,
 * e and the static helpers ignore kind.
 */
public final class d_2 implements androidx.compose.ui.graphics.colorspace.h_2, androidx.media3.common.e_2.a_2, l_2.a_2, androidx.media3.exoplayer.mediacodec.ScoreProviderStandIn {
    /**
     * Set once by a constructor; only a(Bundle) and invoke(Object) read it.
     */
    public final int kind;

    public d_2(int i) {
        this.kind = i;
    }

    public d_2(androidx.media3.exoplayer.analytics.b_2.a_2 argument) {
        this.kind = 26;
    }

    @Override
    public final double g(double value) {
        // Transfer curve applied to the magnitude; the sign of the input is kept.
        double magnitude;
        if (value < 0.0d) {
            magnitude = -value;
        } else {
            magnitude = value;
        }
        double divisor;
        // At the threshold the two pieces meet: 0.0031308 / 0.0773994 ≈ 0.04045 and
        // (0.0031308^0.4166667 − 0.0521327) / 0.9478673 ≈ 0.04045. For example, 0.5 gives (0.74915
        // − 0.05213) / 0.94787 ≈ 0.7354. For −0.001 the linear piece gives 0.001 / 0.0773994 ≈
        // 0.0129, and the sign makes it −0.0129.
        if (magnitude >= 0.0031308049535603718d) {
            magnitude = Math.pow(magnitude, 0.4166666666666667d) - 0.05213270142180095d;
            divisor = 0.9478672985781991d;
        } else {
            divisor = 0.07739938080495357d;
        }
        // A NaN input fails the threshold test, takes the linear divisor and comes out as NaN.
        return Math.copySign(magnitude / divisor, value);
    }

    public d_2(androidx.media3.exoplayer.analytics.b_2.a_2 argument, long value) {
        this.kind = 27;
    }

    @Override
    public final Object a(Bundle bundle) {
        int i = this.kind;
        // Rebuilds an ad group. Missing numbers default to 0, the missing flag defaults to false,
        // and missing int, long and Uri arrays become empty arrays, so create() never receives
        // null for them.
        if (i == 16) {
            String iKey = androidx.media3.common.BundleableStandIn.AdGroup.i;
            long firstLong = bundle.getLong(iKey, 0L);
            String jKey = androidx.media3.common.BundleableStandIn.AdGroup.j;
            int firstInt = bundle.getInt(jKey, 0);
            String pKey = androidx.media3.common.BundleableStandIn.AdGroup.p;
            int secondInt = bundle.getInt(pKey, 0);
            String kKey = androidx.media3.common.BundleableStandIn.AdGroup.k;
            // The list is later copied into a Uri[], and an element that is not a Uri makes
            // toArray throw ArrayStoreException.
            ArrayList parcelableArrayList = bundle.getParcelableArrayList(kKey);
            String lKey = androidx.media3.common.BundleableStandIn.AdGroup.l;
            int[] intArray = bundle.getIntArray(lKey);
            String mKey = androidx.media3.common.BundleableStandIn.AdGroup.m;
            long[] longArray = bundle.getLongArray(mKey);
            long secondLong = bundle.getLong(androidx.media3.common.BundleableStandIn.AdGroup.n, 0L);
            String oKey = androidx.media3.common.BundleableStandIn.AdGroup.o;
            return androidx.media3.common.BundleableStandIn.AdGroup.create(firstLong, firstInt, secondInt, intArray != null ? intArray : new int[0], parcelableArrayList != null ? (Uri[]) parcelableArrayList.toArray(new Uri[0]) : new Uri[0], longArray != null ? longArray : new long[0], secondLong, bundle.getBoolean(oKey, false));
        }
        // Rebuilds a local configuration. The DRM and ads parts are decoded only when their nested
        // bundles exist and are null otherwise, and the stream key and subtitle lists default to
        // empty lists.
        if (i == 17) {
            Bundle bundle2 = bundle.getBundle(androidx.media3.common.BundleableStandIn.LocalConfiguration.k);
            MediaItem.DrmConfiguration childConfig = bundle2 == null ? null : MediaItem.DrmConfiguration.fromBundle(bundle2);
            Bundle bundle3 = bundle.getBundle(androidx.media3.common.BundleableStandIn.LocalConfiguration.l);
            MediaItem.AdsConfiguration childSettings = bundle3 != null ? MediaItem.AdsConfiguration.fromBundle(bundle3) : null;
            String mKey = androidx.media3.common.BundleableStandIn.LocalConfiguration.m;
            ArrayList parcelableArrayList2 = bundle.getParcelableArrayList(mKey);
            ImmutableList entryList = parcelableArrayList2 == null ? ImmutableList.of() : androidx.media3.common.util.BundleCollectionUtil.fromBundleList(androidx.media3.common.StreamKey::fromBundle, parcelableArrayList2);
            String oKey = androidx.media3.common.BundleableStandIn.LocalConfiguration.o;
            ArrayList parcelableArrayList3 = bundle.getParcelableArrayList(oKey);
            // The Uri under key i is required, and if it is absent Objects.requireNonNull throws
            // NullPointerException. The two strings may be null, and the last argument is always
            // null.
            return androidx.media3.common.BundleableStandIn.LocalConfiguration.create((Uri) Objects.requireNonNull((Uri) bundle.getParcelable(androidx.media3.common.BundleableStandIn.LocalConfiguration.i)), bundle.getString(androidx.media3.common.BundleableStandIn.LocalConfiguration.j), childConfig, childSettings, entryList, bundle.getString(androidx.media3.common.BundleableStandIn.LocalConfiguration.n), parcelableArrayList3 == null ? ImmutableList.of() : androidx.media3.common.util.BundleCollectionUtil.fromBundleList(MediaItem.SubtitleConfiguration::fromBundle, parcelableArrayList3), null);
        }
        // Any kind other than 16, 17 and 18, including 24, 26, 27 or an unexpected value, rebuilds
        // a window here. Only 18 reaches the metadata builder below.
        if (i != 18) {
            Bundle bundle4 = bundle.getBundle(androidx.media3.common.BundleableStandIn.Window.u);
            // An absent media item becomes MediaItem.EMPTY rather than null.
            MediaItem mediaItem = bundle4 != null ? MediaItem.fromBundle(bundle4) : MediaItem.EMPTY;
            // The longs under v_2, w, x and D default to -9223372036854775807L, which is
            // Long.MIN_VALUE + 1, while those under C and G default to 0.
            long firstLong = bundle.getLong(androidx.media3.common.BundleableStandIn.Window.v_2, -9223372036854775807L);
            long secondLong = bundle.getLong(androidx.media3.common.BundleableStandIn.Window.w, -9223372036854775807L);
            long thirdLong = bundle.getLong(androidx.media3.common.BundleableStandIn.Window.x, -9223372036854775807L);
            boolean firstFlag = bundle.getBoolean(androidx.media3.common.BundleableStandIn.Window.y, false);
            boolean secondFlag = bundle.getBoolean(androidx.media3.common.BundleableStandIn.Window.z, false);
            Bundle bundle5 = bundle.getBundle(androidx.media3.common.BundleableStandIn.Window.A);
            MediaItem.LiveConfiguration liveConfiguration = bundle5 != null ? MediaItem.LiveConfiguration.fromBundle(bundle5) : null;
            boolean thirdFlag = bundle.getBoolean(androidx.media3.common.BundleableStandIn.Window.B, false);
            long fourthLong = bundle.getLong(androidx.media3.common.BundleableStandIn.Window.C, 0L);
            long fifthLong = bundle.getLong(androidx.media3.common.BundleableStandIn.Window.D, -9223372036854775807L);
            int firstInt = bundle.getInt(androidx.media3.common.BundleableStandIn.Window.E, 0);
            int secondInt = bundle.getInt(androidx.media3.common.BundleableStandIn.Window.F, 0);
            long sixthLong = bundle.getLong(androidx.media3.common.BundleableStandIn.Window.G, 0L);
            Timeline.Window window = new Timeline.Window();
            // The uid is always SINGLE_WINDOW_UID and the third argument is always null, whatever
            // the bundle holds. isPlaceholder is not among the set() arguments, so it is assigned
            // afterwards.
            window.set(Timeline.Window.SINGLE_WINDOW_UID, mediaItem, null, firstLong, secondLong, thirdLong, firstFlag, secondFlag, liveConfiguration, fourthLong, fifthLong, firstInt, secondInt, sixthLong);
            window.isPlaceholder = thirdFlag;
            return window;
        }
        // Builds media metadata field by field. The CharSequence and Bundle getters leave a field
        // null when its key is missing.
        MediaMetadata.Builder builder = new MediaMetadata.Builder();
        builder.a = bundle.getCharSequence(MediaMetadata.J);
        builder.b = bundle.getCharSequence(MediaMetadata.L);
        builder.c = bundle.getCharSequence(MediaMetadata.M);
        builder.d = bundle.getCharSequence(MediaMetadata.P);
        builder.e = bundle.getCharSequence(MediaMetadata.Q);
        builder.f = bundle.getCharSequence(MediaMetadata.R);
        builder.g = bundle.getCharSequence(MediaMetadata.S);
        byte[] byteArray = bundle.getByteArray(MediaMetadata.X);
        String g1Key = MediaMetadata.g1;
        // The byte array is cloned, so later changes to the array held in the bundle do not reach
        // the builder.
        builder.j = byteArray == null ? null : byteArray.clone();
        // containsKey is checked first because getInt returns 0 for a missing key, which keeps an
        // absent value null instead of 0. The optional numbers and flags below follow the same
        // rule.
        builder.k = bundle.containsKey(g1Key) ? Integer.valueOf(bundle.getInt(g1Key)) : null;
        builder.l = (Uri) bundle.getParcelable(MediaMetadata.Y);
        builder.x = bundle.getCharSequence(MediaMetadata.Z0);
        builder.y = bundle.getCharSequence(MediaMetadata.a1);
        builder.z = bundle.getCharSequence(MediaMetadata.b1);
        builder.C = bundle.getCharSequence(MediaMetadata.e1);
        builder.D = bundle.getCharSequence(MediaMetadata.f1);
        builder.E = bundle.getCharSequence(MediaMetadata.h1);
        builder.G = bundle.getBundle(MediaMetadata.k1);
        String tKey = MediaMetadata.T;
        // A rating is set only when the key exists and holds a non-null bundle; otherwise h stays
        // unset.
        if (bundle.containsKey(tKey)) {
            Bundle bundle6 = bundle.getBundle(tKey);
            if (bundle6 != null) {
                builder.h = Rating.fromBundle(bundle6);
            }
        }
        String wKey = MediaMetadata.W;
        if (bundle.containsKey(wKey)) {
            Bundle bundle7 = bundle.getBundle(wKey);
            if (bundle7 != null) {
                builder.i = Rating.fromBundle(bundle7);
            }
        }
        String zKey = MediaMetadata.Z;
        if (bundle.containsKey(zKey)) {
            builder.m = Integer.valueOf(bundle.getInt(zKey));
        }
        String k0Key = MediaMetadata.k0;
        if (bundle.containsKey(k0Key)) {
            builder.n = Integer.valueOf(bundle.getInt(k0Key));
        }
        String r0Key = MediaMetadata.R0;
        if (bundle.containsKey(r0Key)) {
            builder.o = Integer.valueOf(bundle.getInt(r0Key));
        }
        String j1Key = MediaMetadata.j1;
        if (bundle.containsKey(j1Key)) {
            builder.p = Boolean.valueOf(bundle.getBoolean(j1Key));
        }
        String s0Key = MediaMetadata.S0;
        if (bundle.containsKey(s0Key)) {
            builder.q = Boolean.valueOf(bundle.getBoolean(s0Key));
        }
        String t0Key = MediaMetadata.T0;
        if (bundle.containsKey(t0Key)) {
            builder.r = Integer.valueOf(bundle.getInt(t0Key));
        }
        String u0Key = MediaMetadata.U0;
        if (bundle.containsKey(u0Key)) {
            builder.s = Integer.valueOf(bundle.getInt(u0Key));
        }
        String v0Key = MediaMetadata.V0;
        if (bundle.containsKey(v0Key)) {
            builder.t = Integer.valueOf(bundle.getInt(v0Key));
        }
        String w0Key = MediaMetadata.W0;
        if (bundle.containsKey(w0Key)) {
            builder.u = Integer.valueOf(bundle.getInt(w0Key));
        }
        String x0Key = MediaMetadata.X0;
        if (bundle.containsKey(x0Key)) {
            builder.v_2 = Integer.valueOf(bundle.getInt(x0Key));
        }
        String y0Key = MediaMetadata.Y0;
        if (bundle.containsKey(y0Key)) {
            builder.w = Integer.valueOf(bundle.getInt(y0Key));
        }
        String c1Key = MediaMetadata.c1;
        if (bundle.containsKey(c1Key)) {
            builder.A = Integer.valueOf(bundle.getInt(c1Key));
        }
        String d1Key = MediaMetadata.d1;
        if (bundle.containsKey(d1Key)) {
            builder.B = Integer.valueOf(bundle.getInt(d1Key));
        }
        String i1Key = MediaMetadata.i1;
        if (bundle.containsKey(i1Key)) {
            builder.F = Integer.valueOf(bundle.getInt(i1Key));
        }
        return builder.build();
    }

    @Override
    public final int e(Object obj) {
        // obj must be a MediaCodecInfo, or the cast throws ClassCastException.
        String name = ((androidx.media3.exoplayer.mediacodec.MediaCodecInfo) obj).name;
        // Names with these prefixes score 1. The named decoder scores -1 only when Util.SDK_INT < 26;
        // everything else scores 0.
        if (name.startsWith("OMX.google") || name.startsWith("c2.android")) {
            // Prefix matching is case-sensitive, so a name such as c2.android.aac.decoder scores 1
            // while the same name in upper case does not.
            return 1;
        }
        // For example, OMX.MTK.AUDIO.DECODER.RAW scores -1 on SDK 25 and 0 on SDK 26 or later.
        return (Util.SDK_INT < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? -1 : 0;
    }

    @Override
    public final void invoke(Object obj) {
        // obj must be a Player.Listener for kind 24 and an analytics b_2 for every other kind.
        switch (this.kind) {
            case 24:
                ((Player.Listener) obj).onRenderedFirstFrame();
                return;
            case 26:
                // Only casts and null-checks the listener.
                ((androidx.media3.exoplayer.analytics.b_2) obj).getClass();
                return;
            // Any other kind, 27 included, behaves the same as 26.
            default:
                ((androidx.media3.exoplayer.analytics.b_2) obj).getClass();
                return;
        }
    }

    /**
     * Appends first, separator, second and suffix to sb in that order, with the ints as decimal
     * text. sb is changed in place and nothing is returned.
     */
    public static void A(StringBuilder sb, int first, String separator, int second, String suffix) {
        sb.append(first);
        sb.append(separator);
        sb.append(second);
        sb.append(suffix);
    }

    /**
     * Moves from drmSession to otherDrmSession by acquiring the incoming session before releasing
     * the outgoing one, and either may be null. Passing the same reference twice makes neither
     * call, so that session's acquire and release calls stay balanced.
     */
    public static void B(DrmSession drmSession, DrmSession otherDrmSession) {
        if (drmSession == otherDrmSession) {
            return;
        }
        if (otherDrmSession != null) {
            otherDrmSession.acquire(null);
        }
        if (drmSession != null) {
            drmSession.release(null);
        }
    }

    public static long f(ContentMetadata metadata) {
        // The cast requires a DefaultContentMetadata, and any other ContentMetadata throws
        // ClassCastException.
        byte[] bytes = ((DefaultContentMetadata) metadata).get("exo_len", (byte[]) null);
        // getLong reads the first 8 bytes in big-endian order, which is ByteBuffer's default.
        // Fewer than 8 bytes throws BufferUnderflowException, and a missing value gives -1.
        return bytes != null ? ByteBuffer.wrap(bytes).getLong() : -1L;
    }

    public static int h(int flags) {
        // 384 is 0x180, so only bits 7 and 8 survive; for example, flags 0x1C5 (453) give 0x180
        // (384).
        return flags & 384;
    }

    public static int i(int flags) {
        // Returns 64 if bit 6 is set and 0 otherwise; for example, 0x41 gives 64.
        return flags & 64;
    }

    public static Uri j(ContentMetadata metadata) {
        String value;
        byte[] bytes = ((DefaultContentMetadata) metadata).get("exo_redir", (byte[]) null);
        if (bytes != null) {
            // The stored bytes are read as UTF-8 text, and a missing value returns null without
            // parsing.
            value = new String(bytes, com.google.common.base.Charsets.UTF_8);
        } else {
            value = null;
        }
        if (value != null) {
            // Uri.parse does not validate its input, so any stored text yields a Uri.
            return Uri.parse(value);
        }
        return null;
    }

    public static int k(int fieldNumber, int first, int second, int third) {
        // Adds the tag size for fieldNumber to the three sizes passed in. Field number 1 has a
        // one-byte tag, so k(1, 2, 3, 4) returns 10.
        return CodedOutputStream.computeTagSize(fieldNumber) + first + second + third;
    }

    public static Preferences.Key l(String value, String parameterName, String name) {
        // Only value is checked, and a null value throws NullPointerException naming
        // parameterName. The key is built from name, not from value.
        Intrinsics.checkNotNullParameter(value, parameterName);
        return new Preferences.Key<>(name);
    }

    public static float b(w layoutInfo) {
        // For example, if a() is true and d() returns 40 the result is 140; if a() is false it is
        // 40.
        return layoutInfo.a() ? layoutInfo.d() + 100 : layoutInfo.d();
    }

    public static float c(w layoutInfo) {
        int offset = layoutInfo.c();
        // For example, b() of 2 and c() of 30 give 2 * 500 + 30 = 1030.
        return layoutInfo.b() * 500 + offset;
    }

    public static int d(int first, int second, int third) {
        // Bit 7 (0x80) is always set, so d(1, 2, 4) returns 0x87, which is 135.
        return first | second | third | 0x80;
    }

    public static String m(String prefix, Object value, String suffix) {
        // A null prefix throws NullPointerException from the StringBuilder constructor, while a
        // null value or suffix is appended as the text null. n, o, s and u share this rule for
        // their first argument.
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String n(String prefix, String suffix) {
        return new StringBuilder(prefix).append(suffix).toString();
    }

    public static String o(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString();
    }

    /**
     * Writes into the caller's builder, so sb keeps the appended text after the call. The returned
     * String is the builder's whole content, not only the new parts.
     */
    public static String p(StringBuilder sb, int value, String first, String second, String third) {
        sb.append(value);
        sb.append(first);
        sb.append(second);
        sb.append(third);
        return sb.toString();
    }

    /**
     * Like p, this appends to the caller's sb and returns all of its text.
     */
    public static String q(StringBuilder sb, String text, char suffix) {
        sb.append(text);
        sb.append(suffix);
        return sb.toString();
    }

    public static String r(Object[] args, int count, Locale locale, String format, String expression) {
        // Arrays.copyOf keeps the first count arguments and pads with null when count exceeds
        // args.length; a negative count throws NegativeArraySizeException.
        String formatted = String.format(locale, format, Arrays.copyOf(args, count));
        // If format ever returned null, this check would throw with expression as its message.
        Intrinsics.checkNotNullExpressionValue(formatted, expression);
        return formatted;
    }

    public static StringBuilder s(String prefix, long value, String suffix) {
        // Returns the builder rather than a String, so the caller can keep appending; t and u do
        // the same.
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder t(String first, String second) {
        // Starts from an empty builder, so unlike s and u a null first argument becomes the text
        // null.
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder u(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static MutablePropertyReference1Impl v(Class owner, String name, String signature, int flags, ReflectionFactory factory) {
        // factory.getClass() serves only as a null check: a null factory throws
        // NullPointerException after the reference is built.
        MutablePropertyReference1Impl reference = new MutablePropertyReference1Impl(owner, name, signature, flags);
        factory.getClass();
        return reference;
    }

    public static Ref.ObjectRef w(Object result) {
        // The call on result runs first. The new ObjectRef always starts with a null element and
        // does not hold result.
        kotlin.f_2.b(result);
        return new Ref.ObjectRef<>();
    }

    public static void x(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
        // Both ints are boxed to Integer, and if secondKey equals firstKey, secondValue replaces
        // firstValue.
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }

    public static void y(int value, Function2 function, ComposerImpl composer, boolean first, boolean second) {
        // value is boxed when passed to invoke, and the two V calls follow in argument order after
        // invoke returns.
        function.invoke(composer, value);
        composer.V(first);
        composer.V(second);
    }

    public static void z(ComposerImpl composer, boolean first, boolean second, boolean third, boolean fourth) {
        // The four V calls run in the order of the arguments.
        composer.V(first);
        composer.V(second);
        composer.V(third);
        composer.V(fourth);
    }
}
