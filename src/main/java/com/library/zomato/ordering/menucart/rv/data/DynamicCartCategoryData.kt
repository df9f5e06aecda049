package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A category the cart builds on the fly (e.g. "Recommended with your order") and its rows. */
data class DynamicCartCategoryData(
    val categoryId: String?,
    val items: List<UniversalRvData> = emptyList()
) : UniversalRvData
