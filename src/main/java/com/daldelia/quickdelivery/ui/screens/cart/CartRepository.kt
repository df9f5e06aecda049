package com.daldelia.quickdelivery.ui.screens.cart

import com.calvizo.calvizoCommonsKit.models.LocationDetails
import com.calvizo.calvizoCommonsKit.network.RetrofitServiceWrapper
import com.daldelia.quickdelivery.ui.screens.cart.models.CartResponseWrapper
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** Fetches the SDK's cart (by the cart id kept in its store) priced for a delivery point. */
class CartRepository {

    interface CartService {
        @POST("gw/qd/cart")
        suspend fun getCart(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<CartResponseWrapper>
    }

    private val service by lazy { RetrofitServiceWrapper(CartService::class.java).service }

    /** Without a [location] the server answers that the cart needs an address. */
    suspend fun fetchCart(cartId: String, location: LocationDetails?): Response<CartResponseWrapper> {
        val body = mutableMapOf<String, Any?>("cart_id" to cartId)
        location?.let {
            body["lat"] = it.latitude
            body["lon"] = it.longitude
        }
        return service.getCart(body)
    }
}
