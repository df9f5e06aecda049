package com.library.zomato.ordering.menucart.models

/** How the menu lays out its tabs: shown or not, and which one is selected. */
data class MenuTabsLayoutUiData(
    val isVisible: Boolean,
    val selectedPosition: Int = 0
)
