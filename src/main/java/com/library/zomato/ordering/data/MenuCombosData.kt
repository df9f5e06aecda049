package com.library.zomato.ordering.data

import java.io.Serializable

/** The combos page of a menu: its title and the dish ids it offers together. */
data class MenuCombosData(
    val title: String? = null,
    val itemIds: List<String>? = null
) : Serializable
