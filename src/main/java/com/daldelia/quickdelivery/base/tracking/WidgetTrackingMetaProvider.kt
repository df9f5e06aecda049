package com.daldelia.quickdelivery.base.tracking

/** Gives the tracking meta of a widget model of one type. */
interface WidgetTrackingMetaProvider<T> {
    fun getWidgetTrackingMeta(model: T): WidgetTrackingMeta?
}
