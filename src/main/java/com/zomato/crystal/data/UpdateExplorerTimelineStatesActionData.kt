package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/** New states for the tracking page's timeline items, by item id. */
class UpdateExplorerTimelineStatesActionData(
    @SerializedName("states") @Expose val states: Map<String, String>? = null,
) : ActionData
