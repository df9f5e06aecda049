package com.zomato.restaurantkit.newRestaurant.models.kt

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A plain text row: its size (sp), its line count, and its paddings (pixels). */
class ItemResTextData(
    val text: String,
    val textSizeSp: Int,
    val maxLines: Int,
    val paddingStart: Int,
    val paddingTop: Int,
    val paddingEnd: Int,
    val paddingBottom: Int,
) : UniversalRvData
