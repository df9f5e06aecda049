package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The payload of a "start delight flow" action: the button whose action submits the start widget. */
data class StartDelightFlowActionData(
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null
) : ActionData
