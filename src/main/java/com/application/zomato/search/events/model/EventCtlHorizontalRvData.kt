package com.application.zomato.search.events.model

import com.zomato.android.zcommons.recyclerview.BaseRecyclerViewData

/** The strip of call-to-action tiles at the top of the events list. */
class EventCtlHorizontalRvData(val ctls: List<Any?>) : BaseRecyclerViewData() {
    init {
        type = TYPE
    }

    companion object {
        const val TYPE = 2
    }
}
