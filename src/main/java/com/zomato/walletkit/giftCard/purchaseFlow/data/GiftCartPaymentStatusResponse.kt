package com.zomato.walletkit.giftCard.purchaseFlow.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One payment-status poll: "success" in status (with the order's id) or in message ends the polling. */
data class GiftCartPaymentStatusResponse(
    @SerializedName("status")
    @Expose
    val status: String? = null,
    @SerializedName("message")
    @Expose
    val message: String? = null,
    @SerializedName("order_id")
    @Expose
    val orderID: String? = null
) : Serializable
