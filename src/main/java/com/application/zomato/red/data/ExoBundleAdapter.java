/*
 * Packs several unrelated callbacks into one class and picks among them by an int kind. As a
 * listener callback it forwards to one or two methods on a d_2 listener. As a Bundleable.Creator
 * it rebuilds a PlaybackException, MediaMetadata, HeartRating or Timeline.Period from a Bundle. As
 * a FeatureManager callback it turns CodelessManager on or off, and as a function it casts its
 * input to Integer. The kind is fixed when the object is built and every later call branches on
 * it, while the static helpers append typed values between caller-given strings.
 */
package com.application.zomato.red.data;

import android.net.Uri;
import android.os.Bundle;

import androidx.compose.foundation.relocation.f_2;

import com.facebook.appevents.codeless.CodelessManager;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.HeartRating;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Rating;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.d_2;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.util.i_2;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.image.ImageData;
import com.zomato.ui.atomiclib.data.text.TextData;

import java.io.IOException;
import java.util.List;

public final class ExoBundleAdapter implements androidx.arch.core.util.a_2, FeatureManager.Callback, Bundleable.Creator, i_2.a_2 {
    // Selects which callback or bundle creator this instance stands for
    public final int kind;

    @Override
    public Object apply_2(Object object) {
        // The cast throws ClassCastException for any input that is not an Integer; null passes
        // through as null.
        return (Integer) object;
    }

    @Override
    public void invoke(Object object) {
        d_2 listener;
        // Kinds 16 to 28 each call a fixed listener method and 15 falls out of the switch to P()
        // below. Any other kind, including those below 15, takes default and calls T(); writing
        // default first does not change how cases match.
        switch (this.kind) {
            default: {
                ((d_2) object).T();
                return;
            }
            case 28: {
                ((d_2) object).q();
                return;
            }
            case 27: {
                ((d_2) object).A();
                return;
            }
            case 26: {
                ((d_2) object).o0();
                return;
            }
            case 25: {
                ((d_2) object).c();
                return;
            }
            case 24: {
                ((d_2) object).a0();
                return;
            }
            case 23: {
                ((d_2) object).s();
                return;
            }
            case 22: {
                ((d_2) object).l0();
                return;
            }
            case 21: {
                // Kind 21 calls Y() before V() on the same listener.
                listener = (d_2) object;
                listener.Y();
                listener.V();
                return;
            }
            case 20: {
                ((d_2) object).U();
                return;
            }
            case 19: {
                ((d_2) object).B();
                return;
            }
            case 18: {
                ((d_2) object).i();
                return;
            }
            case 17: {
                ((d_2) object).k0();
                return;
            }
            case 16: {
                // Kind 16 calls O() before d() on the same listener.
                listener = (d_2) object;
                listener.O();
                listener.d();
                return;
            }
            // This case has no statements, so kind 15 leaves the switch and reaches the P() call;
            // every other kind has already returned.
            case 15:
        }
        ((d_2) object).P();
    }

    @Override
    public void onCompleted(boolean enabled) {
        // true enables and false disables CodelessManager. Either call is skipped when
        // CrashShieldHandler already marks the class as crashing, and any Throwable goes to the
        // handler instead of reaching the FeatureManager caller.
        if (enabled) {
            CodelessManager manager = CodelessManager.INSTANCE;
            if (!CrashShieldHandler.isObjectCrashing(CodelessManager.class)) {
                try {
                    CodelessManager.enable();
                } catch (Throwable throwable) {
                    CrashShieldHandler.handleThrowable(throwable, CodelessManager.class);
                }
            }
        } else {
            CodelessManager manager = CodelessManager.INSTANCE;
            if (!CrashShieldHandler.isObjectCrashing(CodelessManager.class)) {
                try {
                    CodelessManager.disable();
                } catch (Throwable throwable) {
                    CrashShieldHandler.handleThrowable(throwable, CodelessManager.class);
                }
            }
        }
    }

    // Bundle keys are field indices written in base 36
    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Kinds 13, 12 and 11 have their own creators; every other kind decodes a Timeline.Period.
        switch (this.kind) {
            case 13: {
                return PlaybackException.CREATOR.fromBundle(bundle);
            }
            case 12: {
                MediaMetadata.Builder builder = new MediaMetadata.Builder();
                builder.setTitle(bundle.getCharSequence(Integer.toString(0, 36)));
                builder.setArtist(bundle.getCharSequence(Integer.toString(1, 36)));
                builder.setAlbumTitle(bundle.getCharSequence(Integer.toString(2, 36)));
                builder.setAlbumArtist(bundle.getCharSequence(Integer.toString(3, 36)));
                builder.setDisplayTitle(bundle.getCharSequence(Integer.toString(4, 36)));
                builder.setSubtitle(bundle.getCharSequence(Integer.toString(5, 36)));
                builder.setDescription(bundle.getCharSequence(Integer.toString(6, 36)));
                // The key scheme works like this: field 10 is looked up as "a", field 29 as "t",
                // and the extras field 1000 as "rs".
                byte[] byteArray = bundle.getByteArray(Integer.toString(10, 36));
                // containsKey is needed because getInt returns 0 for a missing key; when the key
                // is absent, artworkType stays null rather than 0.
                Integer artworkType = bundle.containsKey(Integer.toString(29, 36)) ? Integer.valueOf(bundle.getInt(Integer.toString(29, 36))) : null;
                // The array is cloned so the built metadata does not share the byte array held by
                // the bundle.
                builder.setArtworkData(byteArray == null ? null : (byte[]) byteArray.clone(), artworkType);
                builder.setArtworkUri((Uri) bundle.getParcelable(Integer.toString(11, 36)));
                builder.setWriter(bundle.getCharSequence(Integer.toString(22, 36)));
                builder.setComposer(bundle.getCharSequence(Integer.toString(23, 36)));
                builder.setConductor(bundle.getCharSequence(Integer.toString(24, 36)));
                builder.setGenre(bundle.getCharSequence(Integer.toString(27, 36)));
                builder.setCompilation(bundle.getCharSequence(Integer.toString(28, 36)));
                builder.setStation(bundle.getCharSequence(Integer.toString(30, 36)));
                builder.setExtras(bundle.getBundle(Integer.toString(1000, 36)));
                // Keys 8 and 9 are each decoded by Rating.CREATOR only when the key exists and its bundle is
                // non-null.
                boolean hasFirstRating = bundle.containsKey(Integer.toString(8, 36));
                Bundleable.Creator<Rating> ratingCreator = Rating.CREATOR;
                if (hasFirstRating) {
                    Bundle ratingBundle = bundle.getBundle(Integer.toString(8, 36));
                    if (ratingBundle != null) {
                        builder.setUserRating(ratingCreator.fromBundle(ratingBundle));
                    }
                }
                if (bundle.containsKey(Integer.toString(9, 36))) {
                    Bundle ratingBundle = bundle.getBundle(Integer.toString(9, 36));
                    if (ratingBundle != null) {
                        builder.setOverallRating(ratingCreator.fromBundle(ratingBundle));
                    }
                }
                // Each numeric or boolean field below is set only when its key is present, so a
                // missing key leaves the builder's own default instead of 0 or false.
                if (bundle.containsKey(Integer.toString(12, 36))) {
                    builder.setTrackNumber(bundle.getInt(Integer.toString(12, 36)));
                }
                if (bundle.containsKey(Integer.toString(13, 36))) {
                    builder.setTotalTrackCount(bundle.getInt(Integer.toString(13, 36)));
                }
                if (bundle.containsKey(Integer.toString(14, 36))) {
                    builder.setFolderType(bundle.getInt(Integer.toString(14, 36)));
                }
                if (bundle.containsKey(Integer.toString(15, 36))) {
                    builder.setIsPlayable(bundle.getBoolean(Integer.toString(15, 36)));
                }
                if (bundle.containsKey(Integer.toString(16, 36))) {
                    builder.setRecordingYear(bundle.getInt(Integer.toString(16, 36)));
                }
                if (bundle.containsKey(Integer.toString(17, 36))) {
                    builder.setRecordingMonth(bundle.getInt(Integer.toString(17, 36)));
                }
                if (bundle.containsKey(Integer.toString(18, 36))) {
                    builder.setRecordingDay(bundle.getInt(Integer.toString(18, 36)));
                }
                if (bundle.containsKey(Integer.toString(19, 36))) {
                    builder.setReleaseYear(bundle.getInt(Integer.toString(19, 36)));
                }
                if (bundle.containsKey(Integer.toString(20, 36))) {
                    builder.setReleaseMonth(bundle.getInt(Integer.toString(20, 36)));
                }
                if (bundle.containsKey(Integer.toString(21, 36))) {
                    builder.setReleaseDay(bundle.getInt(Integer.toString(21, 36)));
                }
                if (bundle.containsKey(Integer.toString(25, 36))) {
                    builder.setDiscNumber(bundle.getInt(Integer.toString(25, 36)));
                }
                if (bundle.containsKey(Integer.toString(26, 36))) {
                    builder.setTotalDiscCount(bundle.getInt(Integer.toString(26, 36)));
                }
                return builder.build();
            }
            case 11: {
                // A missing type key reads as -1, so the equality with 0 passed to f_2.h is false.
                f_2.h(bundle.getInt(Integer.toString(0, 36), -1) == 0);
                // Key 1 tells whether a value was stored, and only then is key 2 read; otherwise
                // the no-argument HeartRating is returned.
                if (bundle.getBoolean(Integer.toString(1, 36), false)) {
                    return new HeartRating(bundle.getBoolean(Integer.toString(2, 36), false));
                }
                return new HeartRating();
            }
            default: {
                int windowIndex = bundle.getInt(Integer.toString(0, 36), 0);
                // A missing duration falls back to Long.MIN_VALUE + 1, the literal here; a missing
                // position falls back to 0 and a missing placeholder flag to false.
                long durationUs = bundle.getLong(Integer.toString(1, 36), -9223372036854775807L);
                long positionInWindowUs = bundle.getLong(Integer.toString(2, 36), 0L);
                boolean isPlaceholder = bundle.getBoolean(Integer.toString(3, 36));
                Bundle adBundle = bundle.getBundle(Integer.toString(4, 36));
                // A missing ad bundle yields AdPlaybackState.NONE rather than null.
                AdPlaybackState adState = adBundle != null
                        ? AdPlaybackState.CREATOR.fromBundle(adBundle)
                        : AdPlaybackState.NONE;
                Timeline.Period period = new Timeline.Period();
                // uid and id are passed as null, so the rebuilt period carries only the window
                // index, timing, ad state and placeholder flag.
                period.set(null, null, windowIndex, durationUs, positionInWindowUs, adState, isPlaceholder);
                return period;
            }
        }
    }

    /**
     * Appends first, second, the flag and suffix in that order to the caller's builder, which
     * keeps them. The return is the builder's whole content, including anything appended before
     * the call, and a null flag appends "null".
     */
    public static String buildStringFromBuilder(Boolean flag, String first, String second, String suffix, StringBuilder stringBuilder) {
        stringBuilder.append(first);
        stringBuilder.append(second);
        stringBuilder.append(flag);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    /**
     * Starts a new builder from prefix and returns it unconverted, so the caller can keep
     * appending; a null text or color appends "null".
     */
    public static StringBuilder appendTextColor(String prefix, TextData textData, String separator, ColorData colorData, String suffix) {
        return new StringBuilder(prefix).append(textData).append(separator).append(colorData).append(suffix);
    }

    /**
     * The number is appended before the separator and text. For example, ("n=", ":", 7, "x", ";")
     * gives n=7:x;.
     */
    public static StringBuilder appendIntegerParts(String prefix, String separator, Integer number, String text, String suffix) {
        return new StringBuilder(prefix).append(number).append(separator).append(text).append(suffix);
    }

    /**
     * This and the void helpers below write value, separator, value and suffix onto the caller's
     * builder and return nothing, so the result is read from that builder.
     */
    public static void appendColorInteger(StringBuilder stringBuilder, ColorData colorData, String separator, Integer number, String suffix) {
        stringBuilder.append(colorData);
        stringBuilder.append(separator);
        stringBuilder.append(number);
        stringBuilder.append(suffix);
    }

    /**
     * A null action or list appends "null" rather than throwing.
     */
    public static void appendActionList(StringBuilder stringBuilder, ActionItemData actionItemData, String separator, List list, String suffix) {
        stringBuilder.append(actionItemData);
        stringBuilder.append(separator);
        stringBuilder.append(list);
        stringBuilder.append(suffix);
    }

    public static void appendImageColor(StringBuilder stringBuilder, ImageData imageData, String separator, ColorData colorData, String suffix) {
        stringBuilder.append(imageData);
        stringBuilder.append(separator);
        stringBuilder.append(colorData);
        stringBuilder.append(suffix);
    }

    public static void appendTextColorPair(StringBuilder stringBuilder, TextData textData, String separator, ColorData colorData, String suffix) {
        stringBuilder.append(textData);
        stringBuilder.append(separator);
        stringBuilder.append(colorData);
        stringBuilder.append(suffix);
    }

    public static void appendTextAction(StringBuilder stringBuilder, TextData textData, String separator, ActionItemData actionItemData, String suffix) {
        stringBuilder.append(textData);
        stringBuilder.append(separator);
        stringBuilder.append(actionItemData);
        stringBuilder.append(suffix);
    }

    /**
     * Both lists appear through their own toString, list before list2.
     */
    public static void appendListPair(StringBuilder stringBuilder, List list, String separator, List list2, String suffix) {
        stringBuilder.append(list);
        stringBuilder.append(separator);
        stringBuilder.append(list2);
        stringBuilder.append(suffix);
    }

    /**
     * Only kind is stored; the event time and the other arguments are not kept.
     */
    public ExoBundleAdapter(d_2.a_2 eventTime, int value, int kind) {
        this.kind = kind;
    }

    public ExoBundleAdapter(d_2.a_2 eventTime, Object value, int kind) {
        this.kind = kind;
    }

    public ExoBundleAdapter(d_2.a_2 eventTime, int kind) {
        this.kind = kind;
    }

    /**
     * The constructors without a kind parameter fix it by their shape. (eventTime, long) gives 15,
     * (eventTime, int, long, long) 20 and (int, long, eventTime) 28; the load-error shape gives 17
     * and (eventTime, MediaItem, int) 27.
     */
    public ExoBundleAdapter(d_2.a_2 eventTime, long value) {
        this.kind = 15;
    }

    public ExoBundleAdapter(d_2.a_2 eventTime, int value, long first, long second) {
        this.kind = 20;
    }

    public ExoBundleAdapter(int value, long time, d_2.a_2 eventTime) {
        this.kind = 28;
    }

    public ExoBundleAdapter(d_2.a_2 eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean cancelled) {
        this.kind = 17;
    }

    public ExoBundleAdapter(d_2.a_2 eventTime, MediaItem mediaItem, int reason) {
        this.kind = 27;
    }

    /**
     * Sets kind with no event time; any int is accepted, and values without a case go to the
     * default branches.
     */
    public ExoBundleAdapter(int kind) {
        this.kind = kind;
    }
}
