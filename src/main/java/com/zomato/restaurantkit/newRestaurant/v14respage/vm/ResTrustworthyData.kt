package com.zomato.restaurantkit.newRestaurant.v14respage.vm

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The note on trustworthy reviews: a short line, the long text it opens and its image. */
class ResTrustworthyData(
    val description: String?,
    val descriptionLong: String?,
    val image: String?,
) : UniversalRvData
