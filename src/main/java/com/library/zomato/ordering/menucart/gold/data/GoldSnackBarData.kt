package com.library.zomato.ordering.menucart.gold.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The gold snack bar of the menu: its text (with an amount placeholder), icon, button and colour. */
data class GoldSnackBarData(
    val title: TextData? = null,
    val icon: IconData? = null,
    val button: ButtonData? = null,
    val bgColor: ColorData? = null
) : Serializable
