package com.library.zomato.ordering.data

import java.io.Serializable

/** The row of the menu to scroll to: its [id], its dish's [categoryId] (null matches any), and whether to add the dish too. */
class AutoScrollToSectionData(
    val id: String? = null,
    val categoryId: String? = null,
    val autoAddToCart: Boolean? = null
) : Serializable
