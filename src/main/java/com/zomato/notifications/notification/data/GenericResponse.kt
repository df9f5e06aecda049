package com.zomato.notifications.notification.data

import com.google.gson.annotations.SerializedName

data class GenericResponse(
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("message")
    val message: String? = null,
)
