package com.zomato.ui.android.restaurantCarousel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A photo carousel's info badge (the text and the small picture shown over its pages) and its page count. */
class RestaurantCarouselData(
    @SerializedName("info_text") @Expose val infoTextData: TextData? = null,
    @SerializedName("info_image") @Expose val infoImageData: ZImageData? = null,
    /** How many pages the carousel turns through. */
    @SerializedName("item_count") @Expose val itemCount: Int? = null,
) : Serializable
