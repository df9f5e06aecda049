/*
 * Another adapter chosen by an int kind. As a listener callback it forwards to one or two methods
 * on a d_2 listener; for kind 11 it instead reports a timeout playback error to a Player.Listener.
 * As a Bundleable.Creator it rebuilds either a clipping configuration or a Tracks.Group from a
 * Bundle. The static helpers do not use kind: one reads a JSON array of notification actions,
 * picks an intent service and adds one PendingIntent button per action, and the others build
 * strings and overlay data, run an SQL statement or test text for whitespace.
 */
package com.application.zomato.red.data;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.compose.foundation.relocation.f_2;
import androidx.core.app.NotificationCompat;

import com.clevertap.android.sdk.M;
import com.clevertap.android.sdk.ManifestInfo;
import com.clevertap.android.sdk.Utils;
import com.clevertap.android.sdk.pushnotification.CTNotificationIntentService;
import com.clevertap.android.sdk.pushnotification.INotificationRenderer;
import com.clevertap.android.sdk.pushnotification.PushNotificationHandler;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoTimeoutException;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.analytics.d_2;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.util.BundleableUtil;
import com.google.android.exoplayer2.util.i_2;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.atomiclib.data.text.TextData;

import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ExoDispatchAdapter implements i_2.a_2, Bundleable.Creator {
    // Selects which callback or bundle creator this instance stands for
    public final int kind;

    @Override
    public void invoke(Object object) {
        d_2 listener;
        // Kinds 11 and 15 to 27 have their own case. Any other kind, including 12, which
        // fromBundle uses, calls K() through default.
        switch (kind) {
            // Kind 11 is the only case whose argument is a Player.Listener rather than a d_2, and
            // it builds a new exception on each call.
            case 11:
                ((Player.Listener) object).onPlayerError(ExoPlaybackException.createForUnexpected(new ExoTimeoutException(1), 1003));
                return;
            case 15:
                ((d_2) object).J();
                return;
            case 16:
                ((d_2) object).m();
                return;
            case 17:
                ((d_2) object).H();
                return;
            case 18:
                // Kind 18 calls w() before g() on the same listener.
                listener = (d_2) object;
                listener.w();
                listener.g();
                return;
            case 19:
                ((d_2) object).F();
                return;
            case 20:
                ((d_2) object).q0();
                return;
            case 21:
                ((d_2) object).e();
                return;
            case 22:
                ((d_2) object).D();
                return;
            case 23:
                ((d_2) object).h0();
                return;
            case 24:
                ((d_2) object).G();
                return;
            // The two listener calls run in this order.
            case 25:
                listener = (d_2) object;
                listener.C();
                listener.p0();
                return;
            case 26:
                ((d_2) object).E();
                return;
            case 27:
                ((d_2) object).Q();
                return;
            default:
                ((d_2) object).K();
                return;
        }
    }

    // Bundle keys are field indices written in base 36
    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Kind 12 rebuilds a clipping configuration. Every other kind rebuilds a Tracks.Group from a
        // nested track-group bundle.
        switch (this.kind) {
            // Start defaults to 0 when absent and must be non-negative for the f_2.h check. End
            // defaults to Long.MIN_VALUE, which that check lets through along with any
            // non-negative value: an end of -5 fails, while an absent end passes.
            case 12: {
                MediaItem.ClippingConfiguration.Builder builder = new MediaItem.ClippingConfiguration.Builder();
                long startPosition = bundle.getLong(Integer.toString(0, 36), 0L);
                f_2.h(startPosition >= 0L);
                builder.setStartPositionMs(startPosition);
                long endPosition = bundle.getLong(Integer.toString(1, 36), Long.MIN_VALUE);
                f_2.h(endPosition == Long.MIN_VALUE || endPosition >= 0L);
                builder.setEndPositionMs(endPosition);
                builder.setRelativeToLiveWindow(bundle.getBoolean(Integer.toString(2, 36), false));
                builder.setRelativeToDefaultPosition(bundle.getBoolean(Integer.toString(3, 36), false));
                builder.setStartsAtKeyFrame(bundle.getBoolean(Integer.toString(4, 36), false));
                return builder.buildClippingProperties();
            }
            default: {
                // Key 0 holds a nested track-group bundle whose own key 0 holds the list of format
                // bundles. A missing list gives a TrackGroup with no formats.
                Bundle groupBundle = bundle.getBundle(Integer.toString(0, 36));
                TrackGroup trackGroup;
                if (groupBundle == null) {
                    trackGroup = null;
                } else {
                    List<Bundle> formatBundles = groupBundle.getParcelableArrayList(Integer.toString(0, 36));
                    List formats = formatBundles == null ? ImmutableList.of() : BundleableUtil.fromBundleList(Format.CREATOR, formatBundles);
                    trackGroup = new TrackGroup((Format[]) formats.toArray(new Format[0]));
                }
                // getClass() throws NullPointerException here when key 0 was absent, before length
                // is read.
                trackGroup.getClass();
                int length = trackGroup.length;
                // Missing per-track arrays default to all-zero support values and all-false
                // selection flags sized to the group, so a 3-format group gets {0,0,0}. Key 2 is
                // not read.
                int[] supportArray = MoreObjects.firstNonNull(bundle.getIntArray(Integer.toString(1, 36)), new int[length]);
                // A missing adaptive flag reads as false.
                boolean adaptiveValue = bundle.getBoolean(Integer.toString(4, 36), false);
                boolean[] selectedArray = MoreObjects.firstNonNull(bundle.getBooleanArray(Integer.toString(3, 36)), new boolean[length]);
                return new Tracks.Group(trackGroup, adaptiveValue, supportArray, selectedArray);
            }
        }
    }

    /**
     * Each constructor keeps only kind. Those without a kind parameter fix it by shape:
     * (eventTime, int, int) 27, (eventTime, boolean) 23, the load shape 17, (eventTime, String,
     * long, long) 25 and (eventTime, boolean, int) 22.
     */
    public ExoDispatchAdapter(d_2.a_2 eventTime, int first, int second) {
        this.kind = 27;
    }

    public ExoDispatchAdapter(d_2.a_2 eventTime, Object value, int kind) {
        this.kind = kind;
    }

    public ExoDispatchAdapter(d_2.a_2 eventTime, boolean flag) {
        this.kind = 23;
    }

    /**
     * Without the byte parameter, this signature would clash with the (eventTime, int, int)
     * constructor.
     */
    public ExoDispatchAdapter(d_2.a_2 eventTime, int value, int kind, byte marker) {
        this.kind = kind;
    }

    public ExoDispatchAdapter(d_2.a_2 eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        this.kind = 17;
    }

    public ExoDispatchAdapter(int kind) {
        this.kind = kind;
    }

    public ExoDispatchAdapter(d_2.a_2 eventTime, String name, long first, long second) {
        this.kind = 25;
    }

    public ExoDispatchAdapter(d_2.a_2 eventTime, boolean flag, int value) {
        this.kind = 22;
    }

    /**
     * Adds one button per valid JSON action to builder; an action that throws is skipped and the
     * rest are still added.
     */
    public static void addNotificationActions(INotificationRenderer renderer, Context context, Bundle bundle, int notificationId, NotificationCompat.Builder builder, JSONArray actions) {
        // The service class comes from the manifest's intent-service name when set, else from
        // CTNotificationIntentService. If neither loads, serviceClass is null and is still passed
        // to isServiceAvailable.
        String intentServiceName = ManifestInfo.getInstance(context).getIntentServiceName();
        Class<?> serviceClass = CTNotificationIntentService.class;
        if (intentServiceName != null) {
            try {
                serviceClass = Class.forName(intentServiceName);
            } catch (ClassNotFoundException e) {
                // Fall back to the SDK's own intent service
                try {
                    serviceClass = Class.forName(CTNotificationIntentService.class.getName());
                } catch (ClassNotFoundException fallbackError) {
                    M.a();
                    serviceClass = null;
                }
            }
        } else {
            try {
                serviceClass = Class.forName(CTNotificationIntentService.class.getName());
            } catch (ClassNotFoundException e) {
                M.a();
                serviceClass = null;
            }
        }
        boolean serviceAvailable = Utils.isServiceAvailable(context, serviceClass);
        // A null or empty actions array adds nothing.
        if (actions != null && actions.length() > 0) {
            for (int index = 0; index < actions.length(); index++) {
                try {
                    JSONObject action = actions.getJSONObject(index);
                    // The keys read are l for the label, dl for the deep link, id, ac for
                    // auto-cancel (default true) and the renderer's icon key. optString gives an
                    // empty string for a missing key, so absence is tested with isEmpty.
                    String label = action.optString("l");
                    String deepLink = action.optString("dl");
                    String iconName = action.optString(renderer.getActionButtonIconKey());
                    String actionId = action.optString("id");
                    boolean autoCancel = action.optBoolean("ac", true);
                    // An action without a label or an id is skipped after M.a().
                    if (label.isEmpty() || actionId.isEmpty()) {
                        M.a();
                        continue;
                    }
                    int icon = 0;
                    // Icon 0 is used when no name is given, when the lookup finds nothing, or when
                    // it throws.
                    if (!iconName.isEmpty()) {
                        try {
                            icon = context.getResources().getIdentifier(iconName, "drawable", context.getPackageName());
                        } catch (Throwable e) {
                            e.getLocalizedMessage();
                            M.a();
                            icon = 0;
                        }
                    }
                    int sdkInt = Build.VERSION.SDK_INT;
                    // Auto-cancelling actions go through the intent service when it is available
                    boolean sendToService = sdkInt < 31 && autoCancel && serviceAvailable;
                    String dismissOnClick = bundle.getString("pt_dismiss_on_click");
                    // On API 31 and up the first rule never applies. These two push-template rules
                    // then send to the service when pt_dismiss_on_click is "true" in any case,
                    // auto-cancel is on and the service is available. The first also needs an
                    // action id containing "remind"; the second accepts any id.
                    if (!sendToService && PushNotificationHandler.isForPushTemplates(bundle) && actionId.contains("remind") && dismissOnClick != null
                            && dismissOnClick.equalsIgnoreCase("true") && autoCancel && serviceAvailable) {
                        sendToService = true;
                    }
                    if (!sendToService && PushNotificationHandler.isForPushTemplates(bundle) && dismissOnClick != null && dismissOnClick.equalsIgnoreCase("true")
                            && autoCancel && serviceAvailable) {
                        sendToService = true;
                    }
                    Intent intent;
                    // The intent is one of three: a PUSH_EVENT intent limited to this package for
                    // the service, a VIEW intent on the deep link, or the app's launch intent,
                    // which may be null.
                    if (sendToService) {
                        intent = new Intent("com.clevertap.PUSH_EVENT");
                        intent.setPackage(context.getPackageName());
                        intent.putExtra("ct_type", "com.clevertap.ACTION_BUTTON_CLICK");
                        if (!deepLink.isEmpty()) {
                            intent.putExtra("dl", deepLink);
                        }
                    } else if (!deepLink.isEmpty()) {
                        intent = new Intent("android.intent.action.VIEW", Uri.parse(deepLink));
                        Utils.setPackageNameFromResolveInfoList(context, intent);
                    } else {
                        intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    }
                    if (intent != null) {
                        // The whole notification bundle is copied into the intent, then wzrk_acts
                        // is removed and the clicked action's id, auto-cancel flag and
                        // notification id are added.
                        intent.putExtras(bundle);
                        intent.removeExtra("wzrk_acts");
                        intent.putExtra("actionId", actionId);
                        intent.putExtra("autoCancel", autoCancel);
                        intent.putExtra("wzrk_c2a", actionId);
                        intent.putExtra("notificationId", notificationId);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    }
                    // A random request code per action keeps each PendingIntent separate. Under
                    // FLAG_UPDATE_CURRENT, two actions with the same code and equal intents
                    // (extras are not compared) would share one PendingIntent, and the later
                    // extras would win.
                    int requestCode = new Random().nextInt();
                    // FLAG_UPDATE_CURRENT, plus FLAG_IMMUTABLE from API 23
                    int flags = sdkInt >= 23 ? 201326592 : 134217728;
                    // Actions routed to the service use getService; the others use getActivity,
                    // which adds an options bundle from API 34.
                    PendingIntent pendingIntent = sendToService
                            ? PendingIntent.getService(context, requestCode, intent, flags)
                            : PendingIntent.getActivity(context, requestCode, intent, flags,
                                    sdkInt >= 34
                                            ? androidx.privacysandbox.ads.adservices.adid.b_2.o(ActivityOptions.makeBasic()).toBundle()
                                            : null);
                    builder.addAction(icon, label, pendingIntent);
                } catch (Throwable e) {
                    e.getLocalizedMessage();
                    M.a();
                }
            }
        }
    }

    /**
     * Sets only the overlay type on a fresh NitroOverlayData.
     */
    public static NitroOverlayData createOverlayData(int overlayType) {
        NitroOverlayData nitroOverlayData = new NitroOverlayData();
        nitroOverlayData.setOverlayType(overlayType);
        return nitroOverlayData;
    }

    /**
     * Text is appended before number even though number comes first in the parameters, so (16, 5,
     * "id") gives id5. capacity only sizes the builder.
     */
    public static String buildMixedString(int capacity, int number, String text) {
        return new StringBuilder(capacity).append(text).append(number).toString();
    }

    /**
     * For example, (8, "a", 1, "b", 2) gives a1b2.
     */
    public static String buildNumberedString(int capacity, String first, int firstNumber, String second, int secondNumber) {
        return new StringBuilder(capacity).append(first).append(firstNumber).append(second).append(secondNumber).toString();
    }

    public static String concatStrings(int capacity, String first, String second, String third) {
        return new StringBuilder(capacity).append(first).append(second).append(third).toString();
    }

    public static StringBuilder appendColorPair(String prefix, ColorData colorData, String separator, ColorData colorData2, String suffix) {
        return new StringBuilder(prefix).append(colorData).append(separator).append(colorData2).append(suffix);
    }

    public static StringBuilder appendIconText(String prefix, IconData iconData, String separator, TextData textData, String suffix) {
        return new StringBuilder(prefix).append(iconData).append(separator).append(textData).append(suffix);
    }

    /**
     * The list is appended after second, and suffix, though passed fourth, comes last.
     */
    public static StringBuilder appendStringList(String prefix, String first, String second, String suffix, List list) {
        return new StringBuilder(prefix).append(first).append(second).append(list).append(suffix);
    }

    /**
     * The statement runs with no bound arguments and is closed in this method once it has run.
     */
    public static void executeStatement(SQLiteDatabase database, String sql) {
        SQLiteStatement statement = database.compileStatement(sql);
        try {
            M.g();
            statement.execute();
        } finally {
            // Closing in finally releases the compiled statement even when M.g() or execute
            // throws.
            statement.close();
        }
    }

    public static void appendColors(StringBuilder stringBuilder, ColorData colorData, String separator, ColorData colorData2, String suffix) {
        stringBuilder.append(colorData);
        stringBuilder.append(separator);
        stringBuilder.append(colorData2);
        stringBuilder.append(suffix);
    }

    /**
     * A null Integer or Boolean appends "null".
     */
    public static void appendIntegerBoolean(StringBuilder stringBuilder, Integer number, String separator, Boolean flag, String suffix) {
        stringBuilder.append(number);
        stringBuilder.append(separator);
        stringBuilder.append(flag);
        stringBuilder.append(suffix);
    }

    /**
     * Primitive booleans append as the text true or false.
     */
    public static void appendBooleans(StringBuilder stringBuilder, boolean first, String separator, boolean second, String suffix) {
        stringBuilder.append(first);
        stringBuilder.append(separator);
        stringBuilder.append(second);
        stringBuilder.append(suffix);
    }

    /**
     * Returns true for the empty string and for text made only of whitespace code points, so "
     * \t\n" is blank while " a " is not. A null string throws NullPointerException.
     */
    public static boolean isBlankString(String string) {
        int length = string.length();
        int codePoint;
        // The index advances by charCount, so a surrogate pair is read as one code point and moves
        // the index by 2.
        for (int index = 0; index < length; index += Character.charCount(codePoint)) {
            codePoint = string.codePointAt(index);
            if (!Character.isWhitespace(codePoint)) {
                return false;
            }
        }
        return true;
    }
}
