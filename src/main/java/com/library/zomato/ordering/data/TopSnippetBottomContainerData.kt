package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The container under the menu's top snippet: a button whose action runs when it is tapped. */
data class TopSnippetBottomContainerData(
    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null
) : Serializable
