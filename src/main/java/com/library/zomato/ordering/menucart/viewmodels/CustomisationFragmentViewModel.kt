/*
 * Adds a dish picked from dish search to the locally saved cart. handleAddItemToSavedCartAction
 * runs on the IO dispatcher inside viewModelScope, and ExceptionHandler logs anything it throws.
 * It builds an OrderItem and loads the saved cart: the per-restaurant cart when the multi-cart
 * aero bar flag is on, otherwise the single one. It then merges the item in and writes a new
 * SavedCartEntity back through the matching save call. cartLiveData simply points at the
 * repository's live data, and the nested factory hands its repository to each view model it
 * creates.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.library.zomato.commonskit.NetworkKit
import com.library.zomato.ordering.data.Order
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.db.SavedCartEntity
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.home.data.DishSearchCartDataModel
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartSubtotalHelper
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.library.zomato.ordering.newcart.data.AddItemToSavedCartActionData
import com.library.zomato.ordering.utils.ZUtil
import com.library.zomato.ordering.utils.ZUtilKT
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.zcommons.aerobar.AeroBarFeatureFlags
import com.zomato.library.locations.address.v2.AddressResultModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CustomisationFragmentViewModel(val repository: MenuCartRepository?) : ViewModel() {
    /**
     * Null when there is no repository; otherwise it is the same object the repository exposes.
     */
    val cartLiveData: MutableLiveData<*>? = repository?.menuCartLiveData

    fun handleAddItemToSavedCartAction(it: DishSearchCartDataModel, actionData: AddItemToSavedCartActionData) {
        // Any exception, including a null item reaching the !! below, only gets logged by
        // ExceptionHandler, so the caller is never told of the failure; if the failure happens
        // before the save, the stored cart stays as it was.
        viewModelScope.launch(ExceptionHandler() + Dispatchers.IO) {
            val menuItem = it.item!!
            val quantity = menuItem.quantity <= 1
            val item = MenuCartHelper.createOrderItem(menuItem, quantity, repository?.itemConfig)
            // Falls back to the restaurant's currency when the created item has no currency or an
            // empty one.
            item.currency = item.currency?.takeIf { currency -> currency.isNotEmpty() } ?: repository?.restaurant?.currency

            var order: Order? =
                if (AeroBarFeatureFlags.isMultiCartAeroBarEnabled()) {
                    // A missing resId becomes 0, both here and in the entity below.
                    ZUtilKT.getSavedCartForRes(it.resId ?: 0, SavedCartIdentifier.O2_CART)?.parseOrder()
                } else {
                    ZUtilKT.getSavedCart(SavedCartIdentifier.O2_CART)?.parseOrder()
                }

            // Find the dish of the saved cart that matches the new one
            var existingOrderDish: OrderItem? = null
            val orderDishes = order?.dishes
            if (order != null && orderDishes != null) {
                // When the new item or any saved dish is a gift, a match needs equality or
                // isSameOrderItem; otherwise any saved dish with the same item_id counts as the
                // same dish.
                val isGift = orderDishes.find { dish -> MenuCartHelper.isGiftItem(dish) } != null
                if (MenuCartHelper.isGiftItem(item) || isGift) {
                    existingOrderDish = orderDishes.find { dish -> dish == item || MenuCartHelper.isSameOrderItem(dish, item) }
                } else {
                    existingOrderDish = orderDishes.find { dish -> dish.item_id == item.item_id }
                }
            }

            // With no saved cart, a new Order holding just this item is started.
            if (order == null) {
                order = Order()
                order.dishes?.clear()
                order.dishes.add(item)
            } else {
                // A matched dish has its quantity raised by the added quantity, e.g. 2 saved plus
                // 1 added gives 3; an unmatched item is appended instead.
                if (existingOrderDish != null) {
                    val idx = order.dishes?.indexOfFirst { dish -> dish == existingOrderDish }
                    if (idx == null || idx != -1) {
                        order.dishes[idx ?: 0]?.let { dish -> dish.setQuantity(menuItem.quantity + dish.quantity) }
                    }
                } else {
                    // this dish is not exist in saved cart
                    order.dishes?.add(item)
                }
            }

            // A new entity is built each time; the restaurant name, address text and image come
            // from the action's aero bar data, and the merged order is stored as JSON.
            val savedCartData = SavedCartEntity()
            savedCartData.resId = it.resId ?: 0
            savedCartData.resName = actionData.aeroBarData?.titleData?.text
            savedCartData.resAddressText = actionData.aeroBarData?.subtitleData?.text
            savedCartData.resImageUrl = actionData.aeroBarData?.imageData?.url
            savedCartData.orderJson = NetworkKit.getGson2().toJson(order)

            val location = LocationKitUtils.getCurrentLocation()
            val addressResultModel = AddressResultModel(zomatoLocation = location)
            val userAddress: UserAddress? = addressResultModel.userAddress
            // The address is attached only when the current location resolves to a user address
            // with a positive id.
            val addressId = userAddress?.id ?: 0
            if (addressId > 0) {
                savedCartData.addressV2 = addressResultModel.userAddress
            }
            savedCartData.inZomatoOfficeU2Cart = false
            // Every cart written here is an enabled delivery O2 cart outside the office cart,
            // stamped with the current time.
            savedCartData.lastUpdateTime = System.currentTimeMillis()
            savedCartData.orderType = OrderType.DELIVERY
            savedCartData.cartEnabled = true
            savedCartData.savedCartIdentifier = SavedCartIdentifier.O2_CART
            savedCartData.listingFrom = actionData.aeroBarData?.redirectionTemplateType
            // The subtotal is computed over the merged dish list, truncated to Int and formatted
            // in the restaurant's currency.
            savedCartData.itemsSubTotal = ZUtil.formatPrice(
                MenuCartSubtotalHelper.calculateSubtotal(
                    order?.dishes!!,
                    null, false, true
                ).toInt(), repository?.restaurant?.currency, false
            )

            // The save call is chosen by the same flag that was checked when loading.
            if (AeroBarFeatureFlags.isMultiCartAeroBarEnabled()) {
                ZUtilKT.saveMultiCart(savedCartData)
            } else {
                ZUtilKT.saveCart(savedCartData)
            }
        }
    }

    class ViewModelFactory(val repository: MenuCartRepository?) :
            ViewModelProvider.NewInstanceFactory() {
        /**
         * Returns a CustomisationFragmentViewModel built with this factory's repository, whatever
         * modelClass is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CustomisationFragmentViewModel(this.repository) as T
        }
    }
}
