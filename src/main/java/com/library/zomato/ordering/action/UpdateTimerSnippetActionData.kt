package com.library.zomato.ordering.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3

/** An action that puts new data into the timer strip the cart already shows. */
class UpdateTimerSnippetActionData(
    @SerializedName("timer_snippet_data") @Expose val timerSnippetDataType3: TimerSnippetDataType3? = null,
) : ActionData
