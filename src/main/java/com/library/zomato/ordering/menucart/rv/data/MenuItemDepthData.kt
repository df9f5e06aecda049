package com.library.zomato.ordering.menucart.rv.data

import java.io.Serializable

/** How deep a dish sits in the menu: its category's position and its own within it. */
data class MenuItemDepthData(
    val categoryPosition: Int,
    val itemPosition: Int
) : Serializable
