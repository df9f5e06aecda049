package com.daldelia.quickdelivery.ui

import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Turns a server widget of one type into the list items that show it; null shows nothing. */
interface WidgetTransformer {
    fun transform(model: WidgetModel): List<UniversalRvData>?
}
