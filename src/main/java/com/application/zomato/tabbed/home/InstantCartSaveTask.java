/*
 * Runs one of three background jobs chosen by an id fixed at construction. Id 0 snapshots
 * InstantCartManagerImpl's cart and restaurant details into a SavedCartEntity. It saves that
 * entity per restaurant or as a single cart, depending on the multi-cart flag, and
 * InstantCartSyncTask reads it back with the matching lookup. Id 1 and the default run Facebook
 * SDK work inside a guard: a_2.b decides whether the body runs, and a_2.a receives any Throwable
 * it raises. The default loads cached model JSON from shared preferences, refreshes it when
 * needed, and passes it to the model manager.
 */
package com.application.zomato.tabbed.home;

import android.content.SharedPreferences;

import com.facebook.appevents.AppEventsLogger;
import com.facebook.appevents.FlushReason;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.FeatureManager;
import com.library.zomato.ordering.data.FreebieOffer;
import com.library.zomato.ordering.data.Order;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.db.SavedCartEntity;
import com.library.zomato.ordering.db.SavedCartIdentifier;
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper;
import com.library.zomato.ordering.menucart.models.OrderType;
import com.library.zomato.ordering.utils.ZUtilKT;
import com.zomato.android.locationkit.data.UserAddress;
import com.zomato.android.locationkit.data.ZomatoLocation;
import com.zomato.library.locations.address.v2.AddressResultModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import com.library.zomato.commonskit.NetworkKit;
import com.zomato.android.locationkit.utils.LocationKitUtils;
import com.zomato.android.zcommons.aerobar.AeroBarFeatureFlags;
import com.zomato.commons.helpers.CommonsHelper;

public final class InstantCartSaveTask implements Runnable {
    public final int id;

    public InstantCartSaveTask(int id) {
        this.id = id;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.id) {
            case 0:
                MenuCartHelper.Companion companion = MenuCartHelper.Companion;
                HashMap<String, ArrayList<OrderItem>> hashMap = InstantCartManagerImpl.cartItems;
                companion.getClass();
                // This flattens every per-id list in cartItems into one list. An empty cart
                // returns early, so any previous save is left untouched.
                ArrayList items = MenuCartHelper.Companion.getAllItems(hashMap);
                if (!CommonsHelper.isNullOrEmpty(items)) {
                    LocationKitUtils.Companion.getClass();
                    ZomatoLocation location = LocationKitUtils.Companion.getLocation();
                    AddressResultModel addressResultModel = new AddressResultModel(location);
                    SavedCartEntity savedCartEntity = new SavedCartEntity();
                    Integer resId = InstantCartManagerImpl.resId;
                    if (resId != null) {
                        savedCartEntity.resId = resId.intValue();
                    } else {
                        // A missing resId is stored as 0.
                        savedCartEntity.resId = 0;
                    }
                    savedCartEntity.resName = InstantCartManagerImpl.resName;
                    savedCartEntity.resImage = InstantCartManagerImpl.resImage;
                    Order order = new Order();
                    ArrayList arrayList = new ArrayList();
                    Iterator it = items.iterator();
                    while (it.hasNext()) {
                        OrderItem orderItem = (OrderItem) it.next();
                        // Freebies are kept even without a quantity
                        if ((orderItem.getOfferData() instanceof FreebieOffer) || orderItem.quantity > 0) {
                            // Example: an item with quantity 0 is left out of the saved order
                            // unless its offer is a FreebieOffer.
                            arrayList.add(orderItem);
                        }
                    }
                    order.setDishes(new ArrayList(arrayList));
                    // The order is stored as a JSON string produced by NetworkKit's Gson instance.
                    savedCartEntity.serializedOrder = NetworkKit.getGson2().toJson(order);
                    UserAddress userAddress = addressResultModel.getUserAddress();
                    // A null address or an address id of 0 or less leaves userAddress unset.
                    if ((userAddress != null ? userAddress.getId() : 0) > 0) {
                        savedCartEntity.userAddress = addressResultModel.getUserAddress();
                    }
                    // Each save marks the cart as fresh, stamps the current time, and tags it as a
                    // delivery instant cart, so the restore path can find it by
                    // SavedCartIdentifier.INSTANT_CART.
                    savedCartEntity.isExpired = false;
                    savedCartEntity.timestamp = System.currentTimeMillis();
                    savedCartEntity.orderType = OrderType.DELIVERY;
                    savedCartEntity.isInstantCart = true;
                    savedCartEntity.identifier = SavedCartIdentifier.INSTANT_CART;
                    // This must match the flag check in InstantCartSyncTask, or the restore looks
                    // in the wrong place.
                    if (androidx.media3.extractor.DispatchingCallback.requireFlag(AeroBarFeatureFlags.isMultiCartAeroBarEnabled, "isMultiCartAeroBarEnabled(...)")) {
                        ZUtilKT.saveCartForRes(savedCartEntity);
                        return;
                    } else {
                        ZUtilKT.saveCart(savedCartEntity);
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.e_2.class)) {
                    try {
                        // Clears e_2.e before the flush decision.
                        com.facebook.appevents.e_2.e = null;
                        AppEventsLogger.Companion.getClass();
                        com.facebook.appevents.i_2.c.getClass();
                        // A flush with reason TIMER runs unless the value returned by i_2.a_2.b()
                        // is EXPLICIT_ONLY.
                        if (com.facebook.appevents.i_2.a_2.b() != AppEventsLogger.FlushBehavior.EXPLICIT_ONLY) {
                            com.facebook.appevents.e_2.d(FlushReason.TIMER);
                            return;
                        }
                        return;
                    } catch (Throwable th) {
                        com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.e_2.class, th);
                        return;
                    }
                } else {
                    return;
                }
            default:
                if (!com.facebook.internal.instrument.crashshield.a_2.b(ModelManager.class)) {
                    try {
                        // Both the cached models and their fetch time live in the
                        // "com.facebook.internal.MODEL_STORE" preferences file.
                        SharedPreferences sharedPreferences = com.facebook.f_2.a().getSharedPreferences("com.facebook.internal.MODEL_STORE", 0);
                        JSONObject jSONObject = new JSONObject();
                        String string = sharedPreferences.getString("models", null);
                        // A missing or empty stored string leaves an empty JSON object, which
                        // forces a refresh below. A malformed string throws a JSONException, which
                        // ends the job silently through the Exception catch.
                        if (!(string == null || string.length() == 0)) {
                            jSONObject = new JSONObject(string);
                        }
                        long requestTimestamp = sharedPreferences.getLong("model_request_timestamp", 0);
                        FeatureManager featureManager = FeatureManager.INSTANCE;
                        boolean modelRequestEnabled = FeatureManager.isEnabled(FeatureManager.Feature.ModelRequest);
                        com.facebook.appevents.ml.ModelManagerStandIn modelManager = com.facebook.appevents.ml.ModelManagerStandIn.a;
                        boolean shouldRefreshModels;
                        // Cached models are reused for three days
                        if (!modelRequestEnabled || jSONObject.length() == 0 || com.facebook.internal.instrument.crashshield.a_2.b(modelManager) || requestTimestamp == 0) {
                            shouldRefreshModels = true;
                        } else {
                            try {
                                // Example: 259,200,000 ms is 72 hours, so a cache fetched 48 hours
                                // ago (172,800,000 ms) is kept.
                                shouldRefreshModels = System.currentTimeMillis() - requestTimestamp >= 259200000;
                            } catch (Throwable th2) {
                                com.facebook.internal.instrument.crashshield.a_2.a(modelManager, th2);
                                shouldRefreshModels = true;
                            }
                        }
                        if (shouldRefreshModels) {
                            JSONObject fetchedModels = modelManager.c();
                            if (fetchedModels == null) {
                                // A null result from c() ends the job without calling a or b, and
                                // it leaves the stored models and timestamp unchanged.
                                return;
                            }
                            // The new JSON and the current time are saved together, so the age
                            // check on the next run uses this fetch.
                            sharedPreferences.edit().putString("models", fetchedModels.toString()).putLong("model_request_timestamp", System.currentTimeMillis()).apply();
                            jSONObject = fetchedModels;
                        }
                        // The models go to a first, and then b is called.
                        modelManager.a(jSONObject);
                        modelManager.b();
                        return;
                    } catch (Exception unused) {
                        return;
                    } catch (Throwable th3) {
                        com.facebook.internal.instrument.crashshield.a_2.a(ModelManager.class, th3);
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
