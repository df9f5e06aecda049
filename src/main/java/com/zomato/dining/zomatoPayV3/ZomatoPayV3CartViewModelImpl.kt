package com.zomato.dining.zomatoPayV3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3InitModel
import com.zomato.dining.zomatoPayV3.network.ZomatoPayV3CartRepoImpl
import kotlinx.coroutines.launch

/** The dine-in pay-the-bill cart: loads the bill of the cart it was opened with (res_id, amount, ...). */
class ZomatoPayV3CartViewModelImpl(val repository: ZomatoPayV3CartRepoImpl) : ViewModel() {

    /** Set while the payment flow has the screen (e.g. the payments kit is open). */
    var isPaused = false

    val initModel: ZomatoPayV3InitModel
        get() = repository.initModel ?: ZomatoPayV3InitModel()

    /** The bill amount the user entered. */
    val inputAmount: String?
        get() = initModel.map?.get("amount")

    fun loadCart() {
        viewModelScope.launch { repository.fetchCart(initModel.map.orEmpty()) }
    }

    companion object {
        /** The cart page version the app asks for, as the app's own pay-the-bill cart reads it. */
        @JvmStatic
        fun getSdkVersion(): String = com.application.zomato.zomatoPayV3.ZomatoPayV3CartViewModelImpl.sdkVersion()
    }
}
