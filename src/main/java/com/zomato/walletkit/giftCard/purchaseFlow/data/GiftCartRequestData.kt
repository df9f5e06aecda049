package com.zomato.walletkit.giftCard.purchaseFlow.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The cart request for a gift card, sent as the cart endpoint's body. */
class GiftCartRequestData(
    @SerializedName("card_id") @Expose val cardId: String? = null,
    @SerializedName("amount") @Expose val amount: Double? = null,
    @SerializedName("message") @Expose val message: String? = null
) : Serializable
