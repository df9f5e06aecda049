package com.library.zomato.ordering.menucart.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A review card in the menu: what the server sends ([reviewData]) and the fewest lines its title
 * takes, so that cards side by side line up.
 */
class MenuReviewRVData(
    val reviewData: ReviewData?,
    val minLinesCount: Int = 1,
) : UniversalRvData {

    /** The review's title and subtitle, up to two reviewers' pictures and the card's colour. */
    class ReviewData(
        @SerializedName("title") @Expose val titleData: TextData? = null,
        @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
        @SerializedName("user_profile_images") @Expose val userProfileImages: List<ImageData>? = null,
        @SerializedName("bg_color") @Expose val bgColorData: ColorData? = null,
    ) : Serializable
}
