package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The data of a "dismiss" action: the screen closes, then [successAction] runs, if any. */
class DismissActionData(
    @SerializedName("success_action") @Expose val successAction: ActionItemData? = null,
) : ActionData
