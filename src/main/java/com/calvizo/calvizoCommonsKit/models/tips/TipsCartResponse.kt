/*
 * Holds a tip response that Gson maps from the JSON keys status, message, runnr_tip and
 * rider_details. Every field defaults to null, so a key that is absent stays null.
 */
package com.calvizo.calvizoCommonsKit.models.tips

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.data.runnr.RiderDetails
import java.io.Serializable

data class TipsCartResponse(

    @SerializedName("status")
    @Expose
    var status: String? = null,

    @SerializedName("message")
    @Expose
    var message: String? = null,

    @SerializedName("runnr_tip")
    @Expose
    val runnerTip: RunnerTip? = null,

    @SerializedName("rider_details")
    @Expose
    val riderDetails: RiderDetails? = null
) : Serializable
