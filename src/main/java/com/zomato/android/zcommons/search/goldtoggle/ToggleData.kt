package com.zomato.android.zcommons.search.goldtoggle

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A page's toggle (e.g. the gold toggle), and what switching it does. */
class ToggleData(
    @SerializedName("click_action")
    @Expose
    var clickAction: ActionItemData? = null
) : Serializable
