package com.zomato.walletkit.giftCard.giftCardClaimFragmentData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** The gift-card claim page: the title its host shows and the card's image. */
data class GiftCardClaimResponseData(
    @SerializedName("header_title")
    @Expose
    val headerTitle: String? = null,
    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null
) : Serializable
