package com.library.zomato.ordering.data

import java.io.Serializable

/** A named group of dishes inside a menu category, e.g. "Veg" and "Non-veg" under "Starters". */
data class ItemSectionData(
    val title: String?,
    val items: List<ZMenuItem>
) : Serializable
