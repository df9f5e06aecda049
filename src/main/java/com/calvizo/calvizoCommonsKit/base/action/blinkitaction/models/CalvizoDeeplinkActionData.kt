package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Data of the "deeplink" and "calvizo_deeplink" actions. */
data class CalvizoDeeplinkActionData(
    @SerializedName("url")
    val deeplink: String? = null
) : Serializable
