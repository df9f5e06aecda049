package com.library.zomato.ordering.crystalrevolution.data.interactions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * Calls the other party of an order (rider, restaurant) through a masked number: the server is asked for
 * a number that forwards to [number], for the order and who is called ([maskCallType]).
 */
class MaskCallAction(
    @SerializedName("order_id") @Expose val orderId: String? = null,
    @SerializedName("number") @Expose val number: String? = null,
    @SerializedName("entity_type") @Expose val maskCallType: String? = null,
    @SerializedName("additional_post_params") @Expose val additionalPostParams: String? = null,
) : ActionData
