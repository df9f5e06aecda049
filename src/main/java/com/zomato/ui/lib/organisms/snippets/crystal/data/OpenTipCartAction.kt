package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/** The payload of the "tip your rider" action: whether the tip cart opens with the default tip chosen. */
data class OpenTipCartAction(
    @SerializedName("default_tip_flag")
    @Expose
    val defaultTipFlag: Boolean? = null
) : ActionData
