/*
 * Gson-mapped model of the status page's bottom bar, keeping its button in a private field read
 * only through getButton.
 */
package com.zomato.dining.zomatoPayV3.statusPage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The status page's bottom bar: its button. */
class ZPayDiningStatusPageBottomContainer(
    @SerializedName("button") @Expose private val button: ButtonData? = null,
) : Serializable {
    /**
     * Null when no button was set.
     */
    fun getButton(): ButtonData? = button
}
