package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.text.TextData

/** The payload of a "show a toast" action: its [message], else its [title]'s text. */
class ToastActionData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("message") @Expose val message: String? = null,
) : ActionData
