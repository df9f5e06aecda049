package com.application.zomato.gold

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** What the gold full page opens with: its two bottom buttons, each with its own click action. */
data class GoldFullPageInitModel(
    val bottomButton1: ButtonData? = null,
    val bottomButton2: ButtonData? = null
) : Serializable
