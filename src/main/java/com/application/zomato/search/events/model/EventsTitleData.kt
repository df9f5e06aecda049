package com.application.zomato.search.events.model

import com.zomato.android.zcommons.recyclerview.BaseRecyclerViewData

/** The title row of the events list (and the page header's title). */
class EventsTitleData(val title: String?) : BaseRecyclerViewData() {
    init {
        type = TYPE
    }

    companion object {
        const val TYPE = 1
    }
}
