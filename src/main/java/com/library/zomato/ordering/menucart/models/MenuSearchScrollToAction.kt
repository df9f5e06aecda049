package com.library.zomato.ordering.menucart.models

import java.io.Serializable

/** Scrolls the menu to a search result: the dish [itemId] in the category [categoryId]. */
data class MenuSearchScrollToAction(
    val itemId: String?,
    val categoryId: String? = null
) : Serializable
