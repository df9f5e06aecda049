package com.calvizo.calvizoCommonsKit.models.tips

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The tip added for the delivery partner. */
data class RunnerTip(
    @SerializedName("amount")
    @Expose
    val amount: Double? = null,

    @SerializedName("message")
    @Expose
    val message: String? = null
) : Serializable
