package com.zomato.library.mediakit.reviews.api.model

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** An order in the review screen's order list. */
class DeliveryOrderItemData(var clickAction: ActionItemData? = null) : Serializable
