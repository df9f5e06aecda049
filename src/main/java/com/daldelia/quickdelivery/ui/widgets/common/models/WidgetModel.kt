package com.daldelia.quickdelivery.ui.widgets.common.models

import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A widget of a quick-delivery page as the server sends it: its type, its data, header and tracking. */
open class WidgetModel(
    @SerializedName("type") @Expose val type: Int = 0,
    @SerializedName("data") @Expose val data: JsonElement? = null,
    @SerializedName("header_config") @Expose val headerConfig: HeaderConfig? = null,
    @SerializedName("tracking") @Expose val tracking: WidgetTracking? = null
) : Serializable
