package com.zomato.restaurantkit.newRestaurant.viewmodel

import com.zomato.restaurantkit.newRestaurant.data.ResRatingMeta
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.zdatakit.userModals.UserRating

/** The votes-per-star histogram row, with the user's own rating beside it. */
class ResRatingHistogramData(
    val userRating: UserRating?,
    val totalVotesText: String?,
    val histogramArray: ArrayList<ResRatingMeta.HistogramBar>?,
) : UniversalRvData
