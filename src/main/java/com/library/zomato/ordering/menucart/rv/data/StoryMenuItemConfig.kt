package com.library.zomato.ordering.menucart.rv.data

import java.io.Serializable

/** How the dishes of a menu story are listed: whether they show images and an add button. */
data class StoryMenuItemConfig(
    val showImage: Boolean = true,
    val showAddButton: Boolean = true
) : Serializable
