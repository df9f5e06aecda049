package com.library.zomato.ordering.menucart.rv

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A rail of a category's subcategories; tapping one scrolls the menu to [subcategoryId]. */
data class MenuSubcategoryRailData(
    val categoryId: String?,
    val subcategoryId: String?
) : UniversalRvData
