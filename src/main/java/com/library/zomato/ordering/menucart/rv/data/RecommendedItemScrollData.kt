package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Asks the menu list to scroll to the dish at [position] so that the rows recommended under it
 * ([items]) come into view.
 */
data class RecommendedItemScrollData(
    val shouldScroll: Boolean,
    val position: Int,
    val items: List<UniversalRvData>,
    val smoothScroll: Boolean
)
