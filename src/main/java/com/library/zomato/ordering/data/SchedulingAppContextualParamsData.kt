package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The delivery slot the user scheduled the order for, if any. */
class SchedulingAppContextualParamsData(
    @SerializedName("order_scheduling_data") @Expose val orderSchedulingData: String? = null,
) : Serializable
