package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * The payload of a "scroll to item" action: the snippet to scroll to, after how many seconds, and
 * how much of it (0..1 of its height) stays in view above the scrolled-to position.
 */
data class ScrollToItemActionData(
    @SerializedName("id")
    @Expose
    val id: String? = null,
    @SerializedName("delay")
    @Expose
    val delay: Float? = null,
    @SerializedName("visible_view_percentage_post_scroll")
    @Expose
    val visibleViewPercentagePostScroll: Float? = null
) : ActionData
