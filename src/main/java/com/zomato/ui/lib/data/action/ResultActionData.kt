package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Sends the user to the app's system settings; [positiveAction] runs after. */
class ResultActionData(
    @SerializedName("positive_action") @Expose val positiveAction: ActionItemData? = null,
) : ActionData
