/*
 * Implements several callback interfaces in one class, and the type field decides which branch
 * each callback takes. invoke casts its argument to an analytics listener and calls one to three
 * of its methods per type. apply_2 either passes a LocationHeaderData through or tests whether a
 * Cursor has rows. a(Bundle) rebuilds a Format, a LiveConfiguration or one of three rating objects
 * from a Bundle whose keys are small integers written in base 36. Because type is final and each
 * constructor sets it once, an instance follows the same branch for its whole life; the static
 * helpers append values and separators to string builders.
 */
package com.application.zomato.photocake.cropper.utils;

import android.database.Cursor;
import android.os.Bundle;
import android.view.MotionEvent;

import com.calvizo.calvizoCommonsKit.base.gms.TouchableWrapper;
import com.calvizo.calvizoCommonsKit.base.gms.ZMapSupportFragment;
import com.google.android.datatransport.runtime.scheduling.persistence.l_2;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PercentageRating;
import com.google.android.exoplayer2.ThumbRating;
import com.google.android.exoplayer2.X;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.g_2;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.i_2;
import com.google.android.exoplayer2.util.w;
import com.zomato.android.zcommons.tabbed.data.LocationHeaderData;
import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.data.image.ImageData;
import com.zomato.ui.atomiclib.data.text.TextData;

import java.util.ArrayList;

// Implements several callback interfaces; the type index selects the behaviour.
public final class MultiTypeDispatcher implements androidx.arch.core.util.a_2, TouchableWrapper.TouchListener, com.clevertap.android.sdk.task.d_2, l_2.a_2, g_2.a_2, i_2.a_2 {
    /**
     * Shared by every switch: invoke handles 16 to 28, apply_2 handles 2, and a(Bundle) handles 11
     * to 14, while any other value takes that method's default branch.
     */
    public final int type;

    public MultiTypeDispatcher(int i) {
        this.type = i;
    }

    /**
     * Builds str + textData + str2 + textData2 + str3 in a fresh StringBuilder; each TextData goes
     * in through its toString, and a null one is written as the text null.
     */
    public static String concatTextData(String str, TextData textData, String str2, TextData textData2, String str3) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(textData);
        sb.append(str2);
        sb.append(textData2);
        sb.append(str3);
        return sb.toString();
    }

    /**
     * Appends to the caller's builder and returns its whole content, so any text already in sb
     * comes first; for example, sb holding "a=" with true, ", b=", false, ")" gives "a=true,
     * b=false)".
     */
    public static String appendBooleans(StringBuilder sb, Boolean bool, String str, Boolean bool2, String str2) {
        sb.append(bool);
        sb.append(str);
        sb.append(bool2);
        sb.append(str2);
        return sb.toString();
    }

    /**
     * Same pattern with one value: sb holding "x=" with 1.5f and ";" returns "x=1.5;", and sb
     * still holds that text afterwards.
     */
    public static String appendFloat(StringBuilder sb, Float f, String str) {
        sb.append(f);
        sb.append(str);
        return sb.toString();
    }

    /**
     * Appends two Integers, each followed by its separator, and returns the builder's full text; a
     * null Integer is appended as null rather than throwing.
     */
    public static String appendIntegers(StringBuilder sb, Integer num, String str, Integer num2, String str2) {
        sb.append(num);
        sb.append(str);
        sb.append(num2);
        sb.append(str2);
        return sb.toString();
    }

    /**
     * Unlike the helpers above, the void helpers return nothing and leave the result only in sb,
     * so the caller must call toString itself.
     */
    public static void appendImageIcon(StringBuilder sb, ImageData imageData, String str, IconData iconData, String str2) {
        sb.append(imageData);
        sb.append(str);
        sb.append(iconData);
        sb.append(str2);
    }

    /**
     * Appends the two ImageData values in argument order, each followed by its separator.
     */
    public static void appendImages(StringBuilder sb, ImageData imageData, String str, ImageData imageData2, String str2) {
        sb.append(imageData);
        sb.append(str);
        sb.append(imageData2);
        sb.append(str2);
    }

    /**
     * Appends the TextData, then the ButtonData, each followed by its separator.
     */
    public static void appendTextButton(StringBuilder sb, TextData textData, String str, ButtonData buttonData, String str2) {
        sb.append(textData);
        sb.append(str);
        sb.append(buttonData);
        sb.append(str2);
    }

    /**
     * obj is cast to the analytics listener before the switch, so a non-listener argument throws
     * ClassCastException whatever the type. Types 19, 23 and 24 call several methods in the order
     * written, and any type outside 16 to 28 falls to m0.
     */
    @Override
    public void invoke(Object obj) {
        int i = this.type;
        com.google.android.exoplayer2.analytics.d_2 listener = (com.google.android.exoplayer2.analytics.d_2) obj;
        switch (i) {
            case 16:
                listener.S();
                return;
            case 17:
                listener.i0();
                return;
            case 18:
                listener.c0();
                return;
            case 19:
                listener.v();
                listener.X();
                listener.I();
                return;
            case 20:
                listener.t();
                return;
            case 21:
                listener.M();
                return;
            case 22:
                listener.g0();
                return;
            case 23:
                listener.l();
                listener.W();
                return;
            case 24:
                listener.R();
                listener.d();
                return;
            case 25:
                listener.h();
                return;
            case 26:
                listener.Z();
                return;
            case 27:
                listener.e0();
                return;
            case 28:
                listener.u();
                return;
            default:
                listener.m0();
                return;
        }
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
        int i = ZMapSupportFragment.state;
    }

    /**
     * Type 2 treats obj as a LocationHeaderData and returns it unchanged, null included. Every
     * other type treats obj as a Cursor and reports whether it has at least one row: a getCount()
     * of 0 gives false and 3 gives true.
     */
    @Override
    public Object apply_2(Object obj) {
        switch (this.type) {
            case 2:
                LocationHeaderData locationHeaderData = (LocationHeaderData) obj;
                if (locationHeaderData == null) {
                    return null;
                }
                return locationHeaderData;
            default:
                return Boolean.valueOf(((Cursor) obj).getCount() > 0);
        }
    }

    /**
     * Each case reads by key Integer.toString(n, 36), so n from 0 to 9 gives "0" to "9" and 10
     * upward gives "a", "b" and so on. A missing key falls back to the default passed with it.
     */
    @Override
    public final com.google.android.exoplayer2.g_2 a(Bundle bundle) {
        boolean z = false;
        switch (this.type) {
            // Type 11 starts from the default Format G. A missing string or parcelable key keeps
            // G's value through the null checks, and a missing number takes G's field as the get
            // default.
            case 11:
                Format.Builder builder = new Format.Builder();
                // The class loader is set before any getParcelable call, so the Metadata and
                // DrmInitData parcelables below can be unmarshalled with this library's classes.
                if (bundle != null) {
                    ClassLoader classLoader = com.google.android.exoplayer2.util.a_2.class.getClassLoader();
                    int i = w.a;
                    bundle.setClassLoader(classLoader);
                }
                String string = bundle.getString(Integer.toString(0, 36));
                Format format = Format.G;
                String str = format.a;
                if (string == null) {
                    string = str;
                }
                builder.a = string;
                String string2 = bundle.getString(Integer.toString(1, 36));
                String str2 = format.b;
                if (string2 == null) {
                    string2 = str2;
                }
                builder.b = string2;
                String string3 = bundle.getString(Integer.toString(2, 36));
                String str3 = format.c;
                if (string3 == null) {
                    string3 = str3;
                }
                builder.c = string3;
                builder.d = bundle.getInt(Integer.toString(3, 36), format.d);
                builder.e = bundle.getInt(Integer.toString(4, 36), format.e);
                builder.f = bundle.getInt(Integer.toString(5, 36), format.f);
                builder.g = bundle.getInt(Integer.toString(6, 36), format.g);
                String string4 = bundle.getString(Integer.toString(7, 36));
                String str4 = format.i;
                if (string4 == null) {
                    string4 = str4;
                }
                builder.h = string4;
                Metadata metadata = (Metadata) bundle.getParcelable(Integer.toString(8, 36));
                Metadata metadata2 = format.j;
                if (metadata == null) {
                    metadata = metadata2;
                }
                builder.i = metadata;
                String string5 = bundle.getString(Integer.toString(9, 36));
                String str5 = format.k;
                if (string5 == null) {
                    string5 = str5;
                }
                builder.j = string5;
                String string6 = bundle.getString(Integer.toString(10, 36));
                String str6 = format.l;
                if (string6 == null) {
                    string6 = str6;
                }
                builder.k = string6;
                builder.l = bundle.getInt(Integer.toString(11, 36), format.m);
                // Byte arrays are collected under keys Format.d(0), Format.d(1) and so on until
                // the first missing key, so a gap ends the list; with entries at 0 and 1 only, the
                // list holds two arrays.
                ArrayList arrayList = new ArrayList();
                int i2 = 0;
                while (true) {
                    byte[] byteArray = bundle.getByteArray(Format.d(i2));
                    if (byteArray == null) {
                        builder.m = arrayList;
                        // DrmInitData and the byte array at key 20 have no fallback to G and stay
                        // null when absent.
                        builder.n = (DrmInitData) bundle.getParcelable(Integer.toString(13, 36));
                        builder.o = bundle.getLong(Integer.toString(14, 36), format.p);
                        builder.p = bundle.getInt(Integer.toString(15, 36), format.q);
                        builder.q = bundle.getInt(Integer.toString(16, 36), format.r);
                        builder.r = bundle.getFloat(Integer.toString(17, 36), format.s);
                        builder.s = bundle.getInt(Integer.toString(18, 36), format.t);
                        builder.t = bundle.getFloat(Integer.toString(19, 36), format.u);
                        builder.u = bundle.getByteArray(Integer.toString(20, 36));
                        builder.v = bundle.getInt(Integer.toString(21, 36), format.w_2);
                        Bundle bundle2 = bundle.getBundle(Integer.toString(22, 36));
                        // Key 22 holds a nested Bundle. When present, its keys 0 to 2 are ints
                        // defaulting to -1 and key 3 is a byte array; when absent, this field is
                        // null.
                        builder.w = bundle2 == null ? null : new com.google.android.exoplayer2.video.b_2(bundle2.getInt(Integer.toString(0, 36), -1), bundle2.getInt(Integer.toString(1, 36), -1), bundle2.getInt(Integer.toString(2, 36), -1), bundle2.getByteArray(Integer.toString(3, 36)));
                        builder.x = bundle.getInt(Integer.toString(23, 36), format.y);
                        builder.y = bundle.getInt(Integer.toString(24, 36), format.z);
                        builder.z = bundle.getInt(Integer.toString(25, 36), format.A);
                        builder.A = bundle.getInt(Integer.toString(26, 36), format.B);
                        builder.B = bundle.getInt(Integer.toString(27, 36), format.C);
                        builder.C = bundle.getInt(Integer.toString(28, 36), format.D);
                        builder.D = bundle.getInt(Integer.toString(29, 36), format.E);
                        // The Format is returned only when the byte-array loop reaches a missing
                        // key, which is the only exit from the while(true).
                        return new Format(builder);
                    }
                    arrayList.add(byteArray);
                    i2++;
                }
            case 12:
                // Type 12 reads three longs and two floats, each falling back to its fixed default
                // when its key is absent.
                return new MediaItem.LiveConfiguration(bundle.getLong(Integer.toString(0, 36), -9223372036854775807L), bundle.getLong(Integer.toString(1, 36), -9223372036854775807L), bundle.getLong(Integer.toString(2, 36), -9223372036854775807L), bundle.getFloat(Integer.toString(3, 36), -3.4028235E38f), bundle.getFloat(Integer.toString(4, 36), -3.4028235E38f));
            case 13:
                // Key 0 holds a tag that each rating case passes to f_2.h as a comparison against
                // its own value (1 here, 2 and 3 below) before reading the rest.
                androidx.compose.foundation.relocation.f_2.h(bundle.getInt(Integer.toString(0, 36), -1) == 1);
                float f = bundle.getFloat(Integer.toString(1, 36), -1.0f);
                // A stored -1.0f and a missing key 1 both give the no-argument PercentageRating.
                return f == -1.0f ? new PercentageRating() : new PercentageRating(f);
            case 14:
                androidx.compose.foundation.relocation.f_2.h(bundle.getInt(Integer.toString(0, 36), -1) == 2);
                // The star count defaults to 5 when key 1 is absent. A rating of -1.0f at key 2,
                // or none, builds X from the count alone; 4 stars with 2.5f gives X(4, 2.5f).
                int i3 = bundle.getInt(Integer.toString(1, 36), 5);
                float f2 = bundle.getFloat(Integer.toString(2, 36), -1.0f);
                return f2 == -1.0f ? new X(i3) : new X(i3, f2);
            default:
                androidx.compose.foundation.relocation.f_2.h(bundle.getInt(Integer.toString(0, 36), -1) == 3);
                // Key 1 says whether a thumb value was stored, and only then is key 2 read, so
                // false at key 1 yields the no-argument ThumbRating even if key 2 exists.
                if (bundle.getBoolean(Integer.toString(1, 36), false)) {
                    z = true;
                }
                return z ? new ThumbRating(bundle.getBoolean(Integer.toString(2, 36), false)) : new ThumbRating();
        }
    }

    /**
     * Fixes type 26, so invoke calls Z.
     */
    public MultiTypeDispatcher(com.google.android.exoplayer2.analytics.d_2.a_2 eventTime, float f) {
        this.type = 26;
    }

    /**
     * Type 27, so invoke calls e0.
     */
    public MultiTypeDispatcher(com.google.android.exoplayer2.analytics.d_2.a_2 eventTime, int i) {
        this.type = 27;
    }

    /**
     * Type 20, so invoke calls t.
     */
    public MultiTypeDispatcher(com.google.android.exoplayer2.analytics.d_2.a_2 eventTime, int i, long j, long j2) {
        this.type = 20;
    }

    /**
     * The caller's int becomes the type and decides which invoke case runs; a value outside 16 to
     * 28 reaches m0.
     */
    public MultiTypeDispatcher(com.google.android.exoplayer2.analytics.d_2.a_2 eventTime, Object obj, int i) {
        this.type = i;
    }

    public MultiTypeDispatcher(com.google.android.exoplayer2.analytics.d_2.a_2 eventTime, Object obj, Object obj2, int i) {
        this.type = i;
    }

    /**
     * Type 19, so invoke calls v, X, then I.
     */
    public MultiTypeDispatcher(com.google.android.exoplayer2.analytics.d_2.a_2 eventTime, String str, long j, long j2) {
        this.type = 19;
    }

    public MultiTypeDispatcher(com.google.android.exoplayer2.analytics.d_2.a_2 eventTime, boolean z, int i) {
        this.type = i;
    }

    /**
     * i alone picks the branch for every interface method of this instance.
     */
    public MultiTypeDispatcher(Object obj, int i) {
        this.type = i;
    }
}
