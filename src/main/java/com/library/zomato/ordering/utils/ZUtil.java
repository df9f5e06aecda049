package com.library.zomato.ordering.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import com.application.zomato.login.ZomatoActivity;
import com.library.zomato.ordering.data.MakeOnlineOrderResponse;
import com.zomato.crystal.v3.views.CrystalActivityIntentsKt;
import com.zomato.android.zcommons.loginless.UserLoggedInAction;
import com.zomato.commons.helpers.BasePreferencesManager;
import com.zomato.ui.atomiclib.uitracking.TrackingData;
import com.zomato.ui.lib.data.action.DeeplinkActionData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import java.util.List;
import java.util.Locale;

/**
 * Ordering helpers: the signed-in user, prices shown in the menu and cart, deep-link extras and
 * sharing.
 */
public final class ZUtil {

    public static final String KEY_QUERY = "query";
    public static final String KEY_DEEPLINK_QUERY = "deeplink_query";
    public static final String KEY_TRACKING_ID = "tracking_id";
    public static final String KEY_QUERY_PARAMS = "query_params";
    public static final String KEY_FALLBACK_QUERY_PARAMS = "fallback_query_params";

    /** Where the guest session's access uuid is kept. */
    public static final String PREF_ACCESS_UUID = "access_uuid";

    private ZUtil() {
    }

    /** Opens the login screen; [action] is what the user was doing when asked to log in. */
    public static void openLoginPage(Context context, UserLoggedInAction action) {
        if (context == null) {
            return;
        }
        Intent intent = ZomatoActivity.createIntent(context, action != null ? action.name() : null);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens the login screen from [activity], as [openLoginPage] does. */
    public static void startLoginFlow(android.app.Activity activity, UserLoggedInAction action) {
        openLoginPage(activity, action);
    }

    /** The signed-in user's id, 0 when nobody is signed in. */
    public static int getUserId() {
        return BasePreferencesManager.INSTANCE.getUserId();
    }

    public static boolean isUserLoggedIn() {
        return getUserId() > 0;
    }

    /** The host app's feature flag for the ordering kit (OrderSDKCommunicator.isFlagEnabled); off without a host. */
    public static boolean isFlagEnabled() {
        return androidx.compose.ui.util.AppHelpers.orderSdkCommunicator != null && androidx.compose.ui.util.AppHelpers.orderSdkCommunicator.isFlagEnabled();
    }

    /** Keeps the access uuid of a guest session for the next calls. */
    public static void saveAccessUuid(String uuid) {
        BasePreferencesManager.INSTANCE.putString(PREF_ACCESS_UUID, uuid);
    }

    /** A price with its currency: "₹199", "₹12.50", or "12.50 AED" with a suffix currency. */
    public static String formatPrice(String currency, double price, boolean isCurrencySuffix) {
        String amount = price == Math.rint(price)
                ? String.valueOf((long) price)
                : String.format(Locale.US, "%.2f", price);
        String symbol = currency == null ? "" : currency;
        return isCurrencySuffix ? amount + " " + symbol : symbol + amount;
    }

    /** A whole amount with its currency, the amount first in the arguments. */
    public static String formatPrice(int amount, String currency, boolean isCurrencySuffix) {
        return formatPrice(currency, amount, isCurrencySuffix);
    }

    public static String formatAmount(int amount, String currency, boolean isCurrencySuffix) {
        return formatPrice(currency, amount, isCurrencySuffix);
    }

    /** A price with its currency; as a change to a total ({@code isDelta}) it is signed: "+₹30". */
    public static String formatPriceWithCurrency(double price, String currency, boolean isCurrencySuffix, boolean isDelta) {
        String text = formatPrice(currency, Math.abs(price), isCurrencySuffix);
        if (!isDelta) {
            return price < 0 ? "-" + text : text;
        }
        return (price < 0 ? "-" : "+") + text;
    }

    public static String getPriceString(double price, String currency, boolean isCurrencySuffix, boolean isDelta) {
        return formatPriceWithCurrency(price, currency, isCurrencySuffix, isDelta);
    }

    /** The query parameters of a deep link, by name. */
    public static HashMap<String, String> getQueryParamsMap(Uri uri) {
        HashMap<String, String> map = new HashMap<>();
        if (uri == null || uri.isOpaque()) {
            return map;
        }
        for (String name : uri.getQueryParameterNames()) {
            map.put(name, uri.getQueryParameter(name));
        }
        return map;
    }

    /** Opens the system share sheet with the text. */
    public static void shareText(Context context, String text) {
        if (context == null) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(send, null);
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    /** The image url asking the image server for a picture that fits around [width] x [height] pixels. */
    public static String getResizedImageUrl(int height, int width, String url) {
        if (url == null || url.isEmpty() || height <= 0 || width <= 0) {
            return url;
        }
        return Uri.parse(url).buildUpon().appendQueryParameter("fit", "around|" + width + ":" + height).build().toString();
    }

    /** Puts what a deeplink action carries for the page it opens (its postback params) into the bundle. */
    public static void addDeeplinkExtras(Bundle bundle, DeeplinkActionData data) {
        if (bundle == null || data == null || data.getPostbackParams() == null || data.getPostbackParams().isEmpty()) {
            return;
        }
        bundle.putString("postback_params", data.getPostbackParams());
    }

    /** Opens the system share sheet with the text and the image at the url. */
    public static void shareTextAndImage(Context context, String text, String imageUrl, String title, List<TrackingData> trackingData) {
        if (context == null) {
            return;
        }
        if (imageUrl == null || imageUrl.isEmpty()) {
            shareText(context, text);
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/*");
        send.putExtra(Intent.EXTRA_TEXT, text);
        send.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUrl));
        Intent chooser = Intent.createChooser(send, title);
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    /**
     * Saves the bitmap as a PNG (fileName, "share.png" when null) in the directory and opens the system share
     * sheet with it and the message under the title; onShared, when given, runs once the sheet is asked for.
     * The picture goes out through the app's file provider, so the directory is one it shares ("images" in the
     * app's files).
     */
    public static void shareBitmap(Context context, Bitmap bitmap, String title, File directory, String message, String fileName, List<TrackingData> trackingData, Runnable onShared) {
        if (context == null || bitmap == null || directory == null) {
            return;
        }
        directory.mkdirs();
        File file = new File(directory, fileName != null ? fileName : "share.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return;
        }
        shareTextAndImage(context, message, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file).toString(), title, trackingData);
        if (onShared != null) {
            onShared.run();
        }
    }

    /**
     * Shares the text with the image at the url. The image goes as the url gives it, so [skipImageCrop]
     * (keep the picture uncropped) holds either way.
     */
    public static void shareTextWithImageUrl(Context context, String text, String imageUrl, boolean skipImageCrop) {
        shareTextAndImage(context, text, imageUrl, null, null);
    }

    /** The order was placed: its tracking page opens (the order's tab) with what the order-success screen shows. */
    public static void handleMakeOrderResponse(Context context, MakeOnlineOrderResponse response, String sourceTracking) {
        if (response.getOrderID() == null) return;
        CrystalActivityIntentsKt.openOrderSuccess(context, response.getOrderID(), sourceTracking,
                context instanceof android.app.Activity ? null : Intent.FLAG_ACTIVITY_NEW_TASK, response.getOrderSuccessData());
    }
}
