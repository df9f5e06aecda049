package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** One choice of the chat's feedback rating: its image when selected and when not. */
class FeedbackRatingViewData(
    var selected: Boolean = false,
    var selectedData: ImageData? = null,
    var unSelectedData: ImageData? = null,
    var ratingName: String? = null,
) : Serializable
