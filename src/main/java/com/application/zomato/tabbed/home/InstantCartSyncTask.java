/*
 * Runs one of three background jobs chosen by an id fixed at construction. Id 0 restores the
 * instant cart that InstantCartSaveTask saved: it looks up the saved cart the same way the save
 * was made, loads its dishes into InstantCartManagerImpl.cartItems, copies restaurant details from
 * the first dish that has a resId, and then calls onCartRestored. Id 1 makes a single static call.
 * The default enables IntegrityManager inside the same crash guard that InstantCartSaveTask uses.
 */
package com.application.zomato.tabbed.home;

import com.appsflyer.internal.AFi1cSDK;
import com.facebook.appevents.ml.ModelManager;
import com.library.zomato.ordering.data.Order;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.db.SavedCartEntity;
import com.library.zomato.ordering.db.SavedCartIdentifier;
import com.library.zomato.ordering.utils.ZUtilKT;

import com.zomato.android.zcommons.aerobar.AeroBarFeatureFlags;

import java.util.Iterator;
import java.util.List;

public final class InstantCartSyncTask implements Runnable {
    public final int id;

    public InstantCartSyncTask(int id) {
        this.id = id;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.id) {
            case 0:
                InstantCartManagerImpl instantCartManagerImpl = InstantCartManagerImpl.INSTANCE;
                boolean isMultiCartEnabled = androidx.media3.extractor.DispatchingCallback.requireFlag(AeroBarFeatureFlags.isMultiCartAeroBarEnabled, "isMultiCartAeroBarEnabled(...)");
                OrderItem itemWithRes = null;
                SavedCartEntity savedCart;
                // With multi-cart on, the lookup is per restaurant, so a null resId means there is
                // nothing to restore and onCartRestored is not called.
                if (isMultiCartEnabled) {
                    Integer resId = InstantCartManagerImpl.resId;
                    savedCart = resId != null ? ZUtilKT.getSavedCartForRes(resId.intValue(), SavedCartIdentifier.INSTANT_CART) : null;
                } else {
                    savedCart = ZUtilKT.getSavedCart(SavedCartIdentifier.INSTANT_CART);
                }
                if (savedCart != null) {
                    Order order = savedCart.getOrder();
                    if (order != null) {
                        List<OrderItem> dishes = order.getDishes();
                        if (dishes != null) {
                            for (OrderItem orderItem : dishes) {
                                // Dishes are added without clearing the map. Entries for other ids
                                // stay, and a later dish with the same id replaces an earlier one.
                                InstantCartManagerImpl.cartItems.put(orderItem.getItem_id(), kotlin.collections.CollectionsKt.arrayListOf(new OrderItem[]{orderItem}));
                            }
                        }
                    }
                    Order restoredOrder = savedCart.getOrder();
                    if (restoredOrder != null) {
                        List<OrderItem> restoredDishes = restoredOrder.getDishes();
                        if (restoredDishes != null) {
                            // The first dish that carries a restaurant id supplies the cart's restaurant details
                            Iterator<OrderItem> it = restoredDishes.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    break;
                                }
                                OrderItem next = it.next();
                                if (next.resId != null) {
                                    itemWithRes = next;
                                    break;
                                }
                            }
                            OrderItem firstItem = itemWithRes;
                            // If no dish carries a resId, the manager keeps its current resId,
                            // resName and resImage.
                            if (firstItem != null) {
                                InstantCartManagerImpl.resId = firstItem.resId;
                                InstantCartManagerImpl.resName = firstItem.resName;
                                InstantCartManagerImpl.resImage = firstItem.resImage;
                            }
                        }
                    }
                    // This is called whenever a saved cart exists, even if it has no order or no
                    // dishes.
                    InstantCartManagerImpl.onCartRestored();
                    return;
                }
                return;
            case 1:
                AFi1cSDK.e();
                return;
            default:
                if (!com.facebook.internal.instrument.crashshield.a_2.b(ModelManager.class)) {
                    try {
                        com.facebook.appevents.integrity.IntegrityManager.enable();
                        return;
                    } catch (Throwable th) {
                        com.facebook.internal.instrument.crashshield.a_2.a(ModelManager.class, th);
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
