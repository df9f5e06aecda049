package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * The payload of a "scroll to item" action: the list scrolls to the item with [id] after [delay]
 * seconds, leaving [visibleViewPercentagePostScroll] of it in view.
 */
class ScrollToItemActionData(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("delay") @Expose val delay: Float? = null,
    @SerializedName("visible_view_percentage_post_scroll") @Expose val visibleViewPercentagePostScroll: Float? = null,
) : ActionData
