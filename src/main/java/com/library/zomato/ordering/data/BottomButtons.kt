package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The buttons pinned at the bottom of the menu. */
data class BottomButtons(
    val leftButton: ButtonData? = null,
    val rightButton: ButtonData? = null
) : Serializable
