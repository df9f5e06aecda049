package com.library.zomato.ordering.gifting

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * The gifting page as the server sends it: the billboard banner on top, the bottom button, and the
 * postback params to send back when the button has no action of its own.
 */
class GiftingPageFetchResponse(
    @SerializedName("header_banner") @Expose val headerBanner: ImageData? = null,
    @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null,
    @SerializedName("postback_params") @Expose val postbackParams: String? = null
) : Serializable
