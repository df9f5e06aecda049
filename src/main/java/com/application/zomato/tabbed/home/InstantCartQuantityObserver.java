/*
 * For id 0, takes a list of inventory entries and posts a MenuItemMaxQuantityAllowedEvent for each
 * entry whose item id is in the instant cart's cartItems map. The default branch casts the value
 * to BusEvent and reads a static field.
 */
package com.application.zomato.tabbed.home;

import com.library.zomato.ordering.menucart.repo.menuInventory.InventoryItemDTO;
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload;
import com.library.zomato.ordering.utils.MenuItemMaxQuantityAllowedEvent;
import com.zomato.commons.events.BusEvent;
import com.zomato.commons.events.EventBus;
import com.zomato.library.locations.fragment.ConsumerLocationFragment;
import com.zomato.lifecycle.LifecycleObserver;

import java.util.ArrayList;
import java.util.List;

public final class InstantCartQuantityObserver implements LifecycleObserver {
    public final int id;

    public InstantCartQuantityObserver(int id) {
        this.id = id;
    }

    @Override // com.zomato.lifecycle.LifecycleObserver
    public final void onChanged(Object obj) {
        switch (this.id) {
            case 0:
                List list = (List) obj;
                // A null list is ignored, and no events are posted.
                if (list != null) {
                    List<InventoryItemDTO> inventoryItems = list;
                    ArrayList<InventoryItemDTO> arrayList = new ArrayList<>();
                    for (InventoryItemDTO inventoryItem : inventoryItems) {
                        // Only items already in the cart get a limit event. Entries for other
                        // items are dropped.
                        if (InstantCartManagerImpl.cartItems.containsKey(inventoryItem.getItemId())) {
                            arrayList.add(inventoryItem);
                        }
                    }
                    for (InventoryItemDTO inventoryItemDTO : arrayList) {
                        Integer maxQuantity = inventoryItemDTO.getMaxQuantity();
                        // Example: an item with maxQuantity 5 posts (id, 5). An item with a null
                        // maxQuantity posts (id, 2147483647), so the quantity is effectively not
                        // capped.
                        EventBus.INSTANCE.post(new BusEvent(MenuItemMaxQuantityAllowedEvent.INSTANCE, new MenuItemMaxQuantityAllowedPayload(inventoryItemDTO.getItemId(), maxQuantity != null ? maxQuantity.intValue() : Integer.MAX_VALUE)));
                    }
                    return;
                }
                return;
            default:
                // The cast throws ClassCastException for any other value type.
                BusEvent busEvent = (BusEvent) obj;
                int i = ConsumerLocationFragment.CLASS_INIT_VALUE;
                return;
        }
    }
}
