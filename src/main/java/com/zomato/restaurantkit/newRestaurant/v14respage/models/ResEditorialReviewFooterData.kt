package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.video.ShareData

/** The text under an editorial review's videos, with its "know more" link and share action. */
class ResEditorialReviewFooterData(
    val bodyTitle: String?,
    val bodyText: String?,
    val knowMoreText: String?,
    val shareData: ShareData?,
) : UniversalRvData
