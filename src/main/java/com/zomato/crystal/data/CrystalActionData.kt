package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/** An action that only the open tracking page can carry out (e.g. refresh it, scroll to a part); [type] names it. */
class CrystalActionData(
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("postback_params") @Expose val postbackParams: String? = null,
) : ActionData
