package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A sheet of actions: its title and one button per action. */
class NextPageActionSheetData(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("actions")
    val actions: List<ButtonData>? = null,
) : Serializable
