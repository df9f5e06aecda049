package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.text.TextData

/** The payload of a "show a toast" action: its [message], else its [title]'s text, [durationType] long, with a vibration when [shouldProvideFeedback]. */
class ToastActionData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("should_provide_feedback") @Expose val shouldProvideFeedback: Boolean? = null,
    @SerializedName("duration_type") @Expose val durationType: ToastDuration? = null,
) : ActionData
