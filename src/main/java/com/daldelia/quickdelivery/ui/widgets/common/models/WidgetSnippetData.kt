package com.daldelia.quickdelivery.ui.widgets.common.models

import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The list item of one server widget: its type and data, tagged with the tracking of its place. */
class WidgetSnippetData(
    val widgetType: Int,
    val data: JsonElement? = null
) : BaseTrackingData(), UniversalRvData
