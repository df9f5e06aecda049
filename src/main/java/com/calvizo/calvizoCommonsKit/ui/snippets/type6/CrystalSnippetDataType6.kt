package com.calvizo.calvizoCommonsKit.ui.snippets.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** Order-page snippet type 6: content with a button at its top right. */
data class CrystalSnippetDataType6(
    @SerializedName("top_right_button") @Expose val topRightButton: ButtonData = ButtonData()
) : Serializable
