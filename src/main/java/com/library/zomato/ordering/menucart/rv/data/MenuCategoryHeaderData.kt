package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The header of a menu category; tapping it collapses or opens the category. */
data class MenuCategoryHeaderData(
    val categoryId: String?,
    val title: String?
) : UniversalRvData
