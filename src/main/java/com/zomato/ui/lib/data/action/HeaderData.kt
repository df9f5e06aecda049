package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A server-driven page header: its title and the buttons shown beside it (the first one is the header's action). */
data class HeaderData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("buttons")
    @Expose
    val buttonList: List<ButtonData>? = null,
    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconData? = null
) : Serializable
