package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/** A snippet's footer; its right icon carries the action a tap on it runs. */
data class FooterContainer(
    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconData? = null
) : Serializable
