package com.library.zomato.ordering.menucart.rv.data

/** A dish to add to or remove from the menu's "Favourites" category. */
data class FavoriteCategoryData(
    val itemId: String,
    val isAdded: Boolean
)
