package com.library.zomato.ordering.data

import java.io.Serializable

/** A section of the menu to scroll to: its kind ("order_item_card", "menu_item", ...) and which one ([data], an [AutoScrollToSectionData]). */
class AutoScrollToSection(
    val sectionType: String? = null,
    val data: Serializable? = null
) : Serializable
