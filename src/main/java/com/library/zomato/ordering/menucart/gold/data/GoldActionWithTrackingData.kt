package com.library.zomato.ordering.menucart.gold.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A gold action (add the plan, open its page) with the source it is tracked under. */
data class GoldActionWithTrackingData(
    val action: ActionItemData?,
    val source: String? = null
) : Serializable
