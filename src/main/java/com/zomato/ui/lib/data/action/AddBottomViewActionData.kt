package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** Click action data that adds a button at the bottom of a snippet. */
class AddBottomViewActionData(
    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null,
    @SerializedName("flip_button")
    @Expose
    val flipButton: FlipButton? = null
) : ActionData {

    /** The button the added view flips to (e.g. a feedback button). */
    class FlipButton(
        @SerializedName("button")
        @Expose
        val buttonData: ButtonData? = null
    ) : java.io.Serializable
}
