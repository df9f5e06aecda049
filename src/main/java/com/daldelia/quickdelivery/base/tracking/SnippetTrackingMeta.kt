package com.daldelia.quickdelivery.base.tracking

import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** What one shown snippet sends with its events: its widget's meta and its own place in the widget. */
data class SnippetTrackingMeta(
    @SerializedName("parent_widget_tracking_meta") @Expose val parentWidgetTrackingMeta: BaseTrackingData? = null,
    @SerializedName("child_widget_tracking_meta") @Expose val childWidgetTrackingMeta: BaseTrackingData? = null
)
