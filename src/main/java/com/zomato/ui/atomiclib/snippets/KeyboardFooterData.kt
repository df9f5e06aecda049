package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The keyboard footer's two buttons. */
class KeyboardFooterData(var button1Data: ButtonData? = null, var button2Data: ButtonData? = null) : Serializable
