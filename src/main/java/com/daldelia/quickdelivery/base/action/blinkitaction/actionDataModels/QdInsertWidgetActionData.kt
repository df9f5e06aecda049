package com.daldelia.quickdelivery.base.action.blinkitaction.actionDataModels

import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The "insert_widget" action: the widgets to show right after the product card of [widgetId]. */
class QdInsertWidgetActionData(
    @SerializedName("widget_id") @Expose val widgetId: Long? = null,
    @SerializedName("objects") @Expose val objects: List<WidgetModel?>? = null
) : Serializable
