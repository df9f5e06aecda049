package com.zomato.cartkit.basecart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The cart page's header; its [button] runs the cart's action. */
class HeaderData(
    @SerializedName("button") @Expose private val button: ButtonData? = null,
) : Serializable {
    fun getButton(): ButtonData? = button
}
