package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.ZMenuItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A dish the menu recommends (of [type], from [source]) beside the one the user looks at. */
class MenuRecommendedItemData(
    val menuItem: ZMenuItem,
    val type: String,
    val source: String
) : UniversalRvData
