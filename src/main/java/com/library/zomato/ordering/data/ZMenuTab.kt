package com.library.zomato.ordering.data

import java.io.Serializable

/** A tab of the menu page (e.g. "Delivery", "Dining"), with the menu categories it shows. */
data class ZMenuTab(
    val id: String? = null,
    val name: String? = null,
    val categoryIds: List<String>? = null
) : Serializable
