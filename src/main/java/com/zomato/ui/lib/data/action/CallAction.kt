package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/** Dials [number]. */
class CallAction(
    @SerializedName("number") @Expose val number: String? = null,
) : ActionData
