package com.zomato.walletkit.giftCard.purchaseFlow.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The cart endpoint's reply for a gift card. */
class GiftCardCartApiData(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("cart_id") @Expose val cartId: String? = null,
    @SerializedName("amount") @Expose val amount: Double? = null,
    @SerializedName("fee") @Expose val fee: Double? = null,
    @SerializedName("total") @Expose val total: Double? = null,
    @SerializedName("currency") @Expose val currency: String? = null
) : Serializable
