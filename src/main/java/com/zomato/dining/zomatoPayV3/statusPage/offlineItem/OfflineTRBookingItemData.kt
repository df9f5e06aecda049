package com.zomato.dining.zomatoPayV3.statusPage.offlineItem

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A table booking listed on the payment error page, to open its status from. */
class OfflineTRBookingItemData(
    @SerializedName("booking_id")
    @Expose
    val bookingId: String? = null
) : UniversalRvData, Serializable
