package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.crystal.data.OrderSuccessData
import java.io.Serializable

/** The answer to placing an order: its status, message and the new order's id. */
open class MakeOnlineOrderResponse(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("order_id") @Expose val orderID: String? = null,
) : Serializable {

    /** What the order-success screen shows; cleared when the payment is not confirmed. */
    @SerializedName("order_success_data") @Expose var orderSuccessData: OrderSuccessData? = null

    /** The premium checkout's setup: the animation states shown while the order's status is polled. */
    @SerializedName("premium_checkout_config") @Expose val premiumCheckoutConfig: PremiumCheckoutConfig? = null

    class PremiumCheckoutConfig(
        @SerializedName("animation_states") @Expose val animationStates: List<String>? = null,
    ) : Serializable

    /** The make-order answer, which wraps the order's response. */
    class Container(
        @SerializedName("response") @Expose val response: MakeOnlineOrderResponse? = null,
    ) : Serializable
}
