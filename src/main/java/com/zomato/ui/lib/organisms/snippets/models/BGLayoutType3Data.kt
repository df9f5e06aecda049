package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** The background layout (type 3) behind a horizontal list: its image and its action button. */
class BGLayoutType3Data(
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("action_button") @Expose private val actionButton: ButtonData? = null,
) : Serializable {
    fun actionButtonData(): ButtonData? = actionButton
}
