package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** What a timer does when it reaches zero. */
class TimerEndState(
    @SerializedName("click_action") @Expose val timerEndAction: ActionItemData? = null,
) : Serializable
