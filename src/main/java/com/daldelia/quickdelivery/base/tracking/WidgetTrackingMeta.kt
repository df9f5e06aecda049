package com.daldelia.quickdelivery.base.tracking

import com.daldelia.blinkitanalytics.base.BaseTrackingData

/** A widget's own tracking meta and its children's, in the order the children are shown. */
data class WidgetTrackingMeta(
    val parentWidgetTrackingMeta: BaseTrackingData? = null,
    val childWidgetsTrackingMeta: List<BaseTrackingData>? = null
)
