/*
 * Gson model of the game screen's middle area: a title and a bottom button container that holds
 * enabled and disabled buttons plus a mutable disabled flag.
 */
package com.zomato.gamification.handcricket.gameplay

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.data.GameButtonDataType1
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The middle of the game screen: its title and the bottom button (disabled once tapped). */
class CenterContainer(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("bottom_button_container")
    @Expose
    var bottomButtonContainer: BottomButtonContainer? = null
) : Serializable {

    /**
     * Unlike the two buttons, disabled has no SerializedName or Expose, and it starts as false.
     */
    class BottomButtonContainer(
        @SerializedName("enabled_button")
        @Expose
        val enabledButton: GameButtonDataType1? = null,
        @SerializedName("disabled_button")
        @Expose
        val disabledButton: GameButtonDataType1? = null,
        var disabled: Boolean = false
    ) : Serializable
}
