package com.library.zomato.ordering.dine.commons.snippets.timelineHeader

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The header of a dine-in order's timeline ([headerData]); [listener] hears a tap with the header's action. */
class DineTimelineHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    class DineTimelineHeaderData(val clickAction: ActionItemData? = null) : Serializable

    interface Listener {
        fun onHeaderClicked(clickAction: ActionItemData?)
    }

    var listener: Listener? = null
    var headerData: DineTimelineHeaderData? = null
}
