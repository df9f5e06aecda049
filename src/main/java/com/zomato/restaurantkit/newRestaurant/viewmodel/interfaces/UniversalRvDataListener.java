/*
 * Callback for updated UniversalRvData with a show-all flag, and for the item at a given position.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;

public interface UniversalRvDataListener {
    void onDataUpdated(UniversalRvData data, boolean showAll);

    void onItemAt(int position, UniversalRvData item);
}
