/*
 * Declares what the menu and cart screens need from their shared view model: LiveData streams for
 * cart items, dialogs, toasts, progress, item updates and quantity limits, plus cart commands such
 * as quantity changes, item removal, offer selection and checkout. It also inherits the pill and
 * filter callbacks, so one implementation receives those interactions too.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.menucart.helpers.MenuDataCurator
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.searchv14.filterv14.FilterV14Callback
import com.zomato.android.zcommons.filters.pills.view.PillView

interface MenuCartViewModelApi : PillView.PillViewInteraction, FilterV14Callback {
    fun getCartItemsLiveData(): MutableLiveData<*>
    fun setCartVisible(cartVisible: Boolean)
    fun isCartEmpty(): Boolean
    fun clearCartState()
    fun getCartItemCount(): Int
    fun showErrorMessage(title: String, message: String)
    fun getDialogLiveData(): MutableLiveData<*>
    fun getMaxQuantityLiveData(): LiveData<MenuItemMaxQuantityAllowedPayload>
    fun getToastLiveData(): MutableLiveData<*>
    val updateItemEvent: LiveData<Any>
    fun proceedToCheckout()
    /**
     * Same signature as in MenuTabViewModelHolder, so a class implementing both needs only one
     * method.
     */
    fun getMenuTabViewModel(): MenuTabFragmentViewModelImpl
    fun getProgressLiveData(): MutableLiveData<Boolean>
    fun onQuantityChanged(quantity: Int, itemId: String, addAllVariation: Boolean?)
    fun getHelper(): MenuDataCurator
    fun removeItem2(uuid: String)
    fun hasFreebieOffer(): Boolean
    fun isDeliveryAvailable(): Boolean
    fun onOfferSelected(offerId: String)
}
