package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The warning banner over a restaurant's photos when it was caught with fake reviews. */
class FakeReviewsHeaderBanner : Serializable {
    @SerializedName("title") @Expose var title: String? = null
    @SerializedName("title_color") @Expose var titleColor: String? = null
    @SerializedName("subtitle") @Expose var subtitle: String? = null
    @SerializedName("subtitle_color") @Expose var subtitleColor: String? = null
    @SerializedName("bg_color") @Expose var backgroundColor: String? = null
    @SerializedName("image") @Expose var image: String? = null
}
