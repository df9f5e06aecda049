package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The head of an editorial review: the reviewing product's image and description. */
class ResEditorialReviewHeaderData(
    val productImageUrl: String?,
    val productDescription: String?,
) : UniversalRvData
