/*
 * Callback invoked with the MerchantPost that was clicked.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

import com.zomato.zdatakit.restaurantModals.MerchantPost;

public interface MerchantPostListener {
    void onPostClicked(MerchantPost post);
}
