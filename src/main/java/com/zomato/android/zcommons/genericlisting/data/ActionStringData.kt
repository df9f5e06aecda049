package com.zomato.android.zcommons.genericlisting.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/** The payload of an action that the listing page sends back to its own API (as the request's post body). */
class ActionStringData(
    @SerializedName("action_string") @Expose private val actionString: String? = null,
) : ActionData {
    fun getActionString(): String? = actionString
}
