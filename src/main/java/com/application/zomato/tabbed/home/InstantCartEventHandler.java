/*
 * Reacts to lifecycle-observed values according to an id fixed at construction. Id 1 applies an
 * OrderItem from a bus event to InstantCartManagerImpl's shared cartItems map, which holds at most
 * one OrderItem per item id. It can also start an inventory fetch, and it always persists the cart
 * afterwards. Id 2 replaces the single entry held in CartItemCache.items. The default reposts a
 * customisation result as a CustomiseItemSelectedEvent.
 */
package com.application.zomato.tabbed.home;

import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.menucart.repo.CustomiseItemSelectResultModel;
import com.library.zomato.ordering.menucart.repo.menuInventory.MenuInventoryRequest;
import com.library.zomato.ordering.menucart.repo.menuInventory.MenuInventoryRequestItemDTo;
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment;
import com.library.zomato.ordering.utils.CustomiseItemSelectedEvent;
import com.zomato.commons.events.BusEvent;
import com.zomato.commons.events.EventBus;
import com.zomato.lifecycle.LifecycleObserver;
import com.zomato.ui.atomiclib.utils.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;

public final class InstantCartEventHandler implements LifecycleObserver {
    public final int id;

    public InstantCartEventHandler(int id) {
        this.id = id;
    }

    @Override // com.zomato.lifecycle.LifecycleObserver
    public final void onChanged(Object obj) {
        // This stays null unless the event data is an OrderItem. Cases 1 and 2 then skip their map
        // updates.
        OrderItem orderItem = null;
        switch (this.id) {
            case 0:
                int i = HomeActivity.CLASS_INIT_VALUE;
                return;
            case 1:
                Object payload = ((BusEvent) obj).getData();
                if (payload instanceof OrderItem) {
                    orderItem = (OrderItem) payload;
                }
                InstantCartManagerImpl instantCartManagerImpl = InstantCartManagerImpl.INSTANCE;
                if (orderItem != null) {
                    // Example: a unit_cost of 50 with quantity 3 sets the total to 150 when the
                    // stored total differs.
                    if (orderItem.unit_cost * orderItem.quantity != orderItem.getTotal_cost()) {
                        orderItem.setTotal_cost(orderItem.unit_cost * orderItem.quantity);
                    }
                    int quantity = orderItem.quantity;
                    HashMap<String, ArrayList<OrderItem>> cartItems = InstantCartManagerImpl.cartItems;
                    // A quantity of zero drops the item id completely; there is no zero-quantity
                    // entry.
                    if (quantity == 0) {
                        cartItems.remove(orderItem.getItem_id());
                    } else {
                        if (InstantCartManagerImpl.inventoryCheckEnabled) {
                            // The stored quantity must be read here, before the put below
                            // overwrites the entry. Example: stored 2 and new 3 fetches inventory
                            // for a quantity of 3, while stored 3 and new 2 skips the fetch.
                            OrderItem existingItem = (OrderItem) ListUtils.getItemOrNull(0, cartItems.get(orderItem.getItem_id()));
                            // Only an increased quantity needs a fresh inventory check
                            if (quantity > (existingItem != null ? existingItem.quantity : 0)) {
                                String itemId = orderItem.getItem_id();
                                int newQuantity = orderItem.quantity;
                                // The request covers only this item, for the manager's current
                                // resId, and carries the "instant" tag.
                                MenuInventoryRequest request = new MenuInventoryRequest(kotlin.collections.CollectionsKt.listOf(new MenuInventoryRequestItemDTo(itemId, Integer.valueOf(newQuantity))), InstantCartManagerImpl.resId, "instant");
                                kotlinx.coroutines.GlobalScope scope = kotlinx.coroutines.GlobalScope.INSTANCE;
                                InstantCartManagerImpl.inventoryRepo.fetchInventory(scope, itemId, request);
                            }
                        }
                        InstantCartManagerImpl.updateItem(orderItem);
                        // This replaces any earlier list for this id with a one-element list.
                        cartItems.put(orderItem.getItem_id(), kotlin.collections.CollectionsKt.arrayListOf(new OrderItem[]{orderItem}));
                    }
                }
                // This runs even when the data was not an OrderItem.
                InstantCartManagerImpl.persistCart();
                return;
            case 2:
                BusEvent busEvent = (BusEvent) obj;
                HashMap<String, ArrayList<OrderItem>> hashMap = CartItemCache.items;
                // The cache is cleared first, so it ends up holding only the newest item, or
                // nothing at all when the data is not an OrderItem.
                CartItemCache.items.clear();
                Object cachedPayload = busEvent.getData();
                if (cachedPayload instanceof OrderItem) {
                    orderItem = (OrderItem) cachedPayload;
                }
                if (orderItem != null) {
                    CartItemCache.items.put(orderItem.getItem_id(), kotlin.collections.CollectionsKt.arrayListOf(new OrderItem[]{orderItem}));
                    return;
                }
                return;
            default:
                // The cast throws ClassCastException for any other value type.
                CustomiseItemSelectResultModel customiseItemSelectResultModel = (CustomiseItemSelectResultModel) obj;
                BaseMenuCustomizationFragment.Companion companion = BaseMenuCustomizationFragment.Companion;
                EventBus.INSTANCE.post(new BusEvent(CustomiseItemSelectedEvent.INSTANCE, customiseItemSelectResultModel));
                return;
        }
    }
}
