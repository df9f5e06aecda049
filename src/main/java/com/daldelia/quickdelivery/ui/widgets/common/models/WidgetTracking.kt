package com.daldelia.quickdelivery.ui.widgets.common.models

import com.calvizo.calvizoCommonsKit.base.tracking.WidgetMeta
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A widget's tracking: its own meta and one entry for each of its children, in shown order. */
class WidgetTracking(
    @SerializedName("widget_meta") @Expose val widgetMeta: WidgetMeta? = null,
    @SerializedName("child_widgets_meta") @Expose val childWidgetsMeta: List<BaseTrackingData>? = null
) : Serializable
