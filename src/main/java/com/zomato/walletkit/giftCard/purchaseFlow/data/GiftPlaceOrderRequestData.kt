package com.zomato.walletkit.giftCard.purchaseFlow.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The place-order request for a gift-card cart, sent as the place endpoint's body. */
class GiftPlaceOrderRequestData(
    @SerializedName("cart_id") @Expose val cartId: String? = null
) : Serializable
