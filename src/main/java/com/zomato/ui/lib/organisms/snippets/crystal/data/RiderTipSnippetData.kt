package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The order page's rider tip snippet: its [bottomButton] opens the tip cart. */
class RiderTipSnippetData(var bottomButton: ButtonData = ButtonData()) : Serializable
