package com.calvizo.calvizoCommonsKit.base.tracking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Which widget of a page an event comes from, and what the server asks to send with it. */
data class WidgetMeta(
    @SerializedName("widget_id") @Expose val widgetId: String? = null,
    @SerializedName("widget_name") @Expose val widgetName: String? = null,
    @SerializedName("widget_type") @Expose val widgetType: String? = null,
    /** 1-based place of the widget on its page. */
    @SerializedName("widget_position") @Expose var position: Int? = null,
    @SerializedName("custom_data") @Expose val customData: Map<String, Any?>? = null
) : Serializable
