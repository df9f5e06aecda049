package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** The action of a toggle that decides the toggle's state itself: [isSelected] is the state after the tap. */
class OtofToggleData(
    @SerializedName("is_selected") @Expose val isSelected: Boolean? = null,
) : ActionData, Serializable
