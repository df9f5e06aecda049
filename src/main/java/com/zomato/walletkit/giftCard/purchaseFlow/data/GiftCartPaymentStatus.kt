package com.zomato.walletkit.giftCard.purchaseFlow.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The payment-status endpoint's reply, wrapping one poll's response. */
data class GiftCartPaymentStatus(
    @SerializedName("response")
    @Expose
    val response: GiftCartPaymentStatusResponse? = null
) : Serializable
