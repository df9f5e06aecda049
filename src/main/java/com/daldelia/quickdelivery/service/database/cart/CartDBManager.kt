package com.daldelia.quickdelivery.service.database.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daldelia.quickdelivery.ui.screens.cart.models.CartItem

/** Owner of the SDK's cart store; built lazily by QuickDeliveryLib. [cartItems] are the last cart loaded. */
class CartDBManager {
    val cartItems: LiveData<List<CartItem>> = MutableLiveData()

    fun updateCartItems(items: List<CartItem>) {
        (cartItems as MutableLiveData).postValue(items)
    }
}
