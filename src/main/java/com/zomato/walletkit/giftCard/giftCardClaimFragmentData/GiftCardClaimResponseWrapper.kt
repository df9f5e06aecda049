package com.zomato.walletkit.giftCard.giftCardClaimFragmentData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The claim endpoint's reply around the claimed card's page. */
class GiftCardClaimResponseWrapper(
    @SerializedName("response") @Expose val response: GiftCardClaimResponseData? = null,
) : Serializable
