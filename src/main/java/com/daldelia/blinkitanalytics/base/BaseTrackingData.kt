package com.daldelia.blinkitanalytics.base

import com.calvizo.calvizoCommonsKit.base.tracking.WidgetMeta
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The analytics meta of a widget or of one of its children: sent with the events of what it tags. */
open class BaseTrackingData(
    @SerializedName("widget_meta") @Expose val widgetMeta: WidgetMeta? = null,
    @SerializedName("custom_data") @Expose val customData: Map<String, Any?>? = null
) : Serializable
