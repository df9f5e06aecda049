package com.zomato.ui.atomiclib.data.radiobutton.type5

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** A type-5 radio row: its title and button. */
class ZRadioButton5Data(var title: String? = null, var button: ButtonData? = null, var isSelected: Boolean = false) : Serializable
