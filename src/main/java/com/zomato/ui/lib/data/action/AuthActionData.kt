package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** An action that needs a signed-in user: [successAction] runs once the user is logged in. */
class AuthActionData(
    @SerializedName("success_action") @Expose val successAction: ActionItemData? = null,
) : ActionData
