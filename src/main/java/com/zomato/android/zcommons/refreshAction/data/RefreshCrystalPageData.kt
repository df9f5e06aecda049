package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * A server action's request to reload the order-tracking page: whether a loader shows meanwhile,
 * or the actions to run instead of the reload.
 */
data class RefreshCrystalPageData(
    @SerializedName("should_show_loader")
    @Expose
    val shouldShowLoader: Boolean? = null,
    @SerializedName("alternate_actions")
    @Expose
    val alternateActions: List<ActionItemData>? = null
) : Serializable
