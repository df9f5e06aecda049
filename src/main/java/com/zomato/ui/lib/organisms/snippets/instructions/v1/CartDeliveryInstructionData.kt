package com.zomato.ui.lib.organisms.snippets.instructions.v1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A delivery instruction row of the cart: its title, its state and the button at its top right. */
class CartDeliveryInstructionData(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("is_selected") @Expose var isSelected: Boolean? = null,
) : UniversalRvData, Serializable {

    /** The button at the top right; a tap sends its action. */
    @SerializedName("top_right_button")
    @Expose
    val topRightButton: ButtonData = ButtonData()
}
