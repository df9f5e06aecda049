package com.zomato.dining.trBookingFlowV2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The table-booking page's aerobar: whether its footer is open (a tap on the bar flips it; null is closed). */
class AerobarDataV2(
    @SerializedName("is_expanded") @Expose var isExpanded: Boolean? = null,
) : Serializable
