package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A section header of the menu or mini cart list: its text and an optional link button. */
class MenuHeaderData(
    val text: String = "",
    val rightButton: ButtonData? = null,
    val id: String? = null
) : UniversalRvData
