package com.calvizo.calvizoCommonsKit.base.tracking.helpers

import com.calvizo.calvizoCommonsKit.base.tracking.WidgetMeta

/** Turns a widget's meta into event attributes. */
object WidgetMetaTrackingHelper {

    /** The widget's id, name, type and position (those it has), plus its custom data when [withCustomData]. */
    fun getWidgetMetaParams(meta: WidgetMeta, withCustomData: Boolean): Map<String, Any?> {
        val params = LinkedHashMap<String, Any?>()
        meta.widgetId?.let { params["widget_id"] = it }
        meta.widgetName?.let { params["widget_name"] = it }
        meta.widgetType?.let { params["widget_type"] = it }
        meta.position?.let { params["widget_position"] = it }
        if (withCustomData) {
            meta.customData?.let { params.putAll(it) }
        }
        return params
    }
}
