package com.library.zomato.ordering.fab

import java.io.Serializable

/** The menu's floating button itself: its text and whether it shows. */
data class MenuFabButtonData(
    val text: String? = null,
    val isVisible: Boolean = true
) : Serializable
