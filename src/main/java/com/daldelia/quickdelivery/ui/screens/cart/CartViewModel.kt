/*
 * Loads the quick-delivery cart and publishes its rows, its loading state and its error overlay. A
 * change of location from setCurrentLocation, or an explicit loadCart call, sends the stored cart
 * id with a location to CartRepository. A reply counts as a success only when it is a successful
 * HTTP response whose status is "success". On success the cart's value and item count go into
 * preferences and the lines go to the shared cart store. On failure a retry overlay is posted that
 * runs loadCart again.
 */
package com.daldelia.quickdelivery.ui.screens.cart

import com.daldelia.quickdelivery.ui.screens.cart.views.CartSnippetInteraction
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.calvizo.calvizoCommonsCode.common.util.commonCoroutineContext
import com.calvizo.calvizoCommonsKit.base.preferences.PreferencesHolder
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.models.LocationDetails
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.utils.address.AddressUtils
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.ui.screens.cart.models.CartResponseWrapper
import com.daldelia.quickdelivery.ui.screens.cart.utils.CartItemMapper
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.launch

/**
 * The quick-delivery cart: fetches the cart kept under the SDK's cart id, priced for the device's
 * location when one is known (else the delivery address), and keeps the cart's value and item
 * count beside the cart id.
 */
class CartViewModel(
    private val cartRepository: CartRepository,
    private val paymentRepository: PaymentRepository? = null,
    private val interaction: CartSnippetInteraction? = null,
) : BaseViewModel() {

    /**
     * The factory passes only the repository, so paymentRepository and interaction stay null.
     */
    class Factory(private val cartRepository: CartRepository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = CartViewModel(cartRepository) as T
    }

    val cartResponseLd: LiveData<CartResponseWrapper?> = MutableLiveData()
    val cartItemsLd: LiveData<List<UniversalRvData>?> = MutableLiveData()
    /** True while the cart loads. */
    val loadingLd: LiveData<Boolean?> = MutableLiveData()
    val errorOverlayLd: LiveData<LoadingErrorOverlayDataType?> = MutableLiveData()

    private var currentLocation: Location? = null

    /** A new device location reprices the cart; null (no fix) falls back to the delivery address. */
    fun setCurrentLocation(location: Location?) {
        // Receiving an equal location again, or null twice, causes no new fetch.
        if (location == currentLocation) return
        currentLocation = location
        loadCart()
    }

    fun loadCart() {
        (loadingLd as MutableLiveData).value = true
        // The device fix takes precedence over the saved address's location. If neither exists,
        // location is null and the request carries no coordinates.
        val location = currentLocation?.let { LocationDetails(it.latitude, it.longitude) }
            ?: AddressUtils.locationAndAddress?.location
        // When no cart id is stored, an empty string is sent.
        val cartId = PreferencesHolder.getString("cart_id", "")
        viewModelScope.launch(commonCoroutineContext()) {
            // A thrown call is turned into null, which leads to the error branch.
            val response = runCatching { cartRepository.fetchCart(cartId, location) }.getOrNull()
            val cart = response?.body()?.cartResponse
            // Loading ends before either branch, so both success and failure clear it.
            loadingLd.postValue(false)
            if (response?.isSuccessful == true && cart?.status == "success") {
                val items = cart.items.orEmpty()
                // The total is truncated to an Int: 149.99 is stored as 149, and a missing total
                // as 0.
                PreferencesHolder.putInt(cart.total?.toInt() ?: 0, "cart_value")
                // The item count is the sum of the quantities, so lines of 2 and 3 store 5.
                PreferencesHolder.putInt(items.sumOf { it.quantity }, "cart_item_count")
                // This updates the SDK-wide cart store, so other screens see the newly loaded
                // lines.
                QuickDeliveryLib.cartDBManager.updateCartItems(items)
                (cartItemsLd as MutableLiveData).postValue(CartItemMapper.toRows(cart))
                (cartResponseLd as MutableLiveData).postValue(response.body())
                (errorOverlayLd as MutableLiveData).postValue(LoadingErrorOverlayDataType(LoadingErrorState.SUCCESS))
            } else {
                (errorOverlayLd as MutableLiveData).postValue(LoadingErrorOverlayDataType(LoadingErrorState.ERROR) { loadCart() })
            }
        }
    }
}
