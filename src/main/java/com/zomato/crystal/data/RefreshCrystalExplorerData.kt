package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/** Asks the tracking page to refresh the offer snippet with this [id] (its offer has been claimed). */
class RefreshCrystalExplorerData(
    @SerializedName("id") @Expose val id: String? = null,
) : ActionData
