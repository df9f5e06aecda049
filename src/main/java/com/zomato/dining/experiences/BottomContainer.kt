package com.zomato.dining.experiences

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The experiences page's bottom container: its button. */
class BottomContainer(var button: ButtonData? = null) : Serializable
