package com.calvizo.calvizoCommonsCode.common.configCall

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A config answer: whether the service runs for the request, and its settings. */
data class ConfigResponse(
    @SerializedName("is_enabled")
    val isEnabled: Boolean? = null,
    @SerializedName("config")
    val config: HashMap<String, Any?>? = null
) : Serializable
