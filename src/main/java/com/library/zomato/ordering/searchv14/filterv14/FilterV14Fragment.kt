package com.library.zomato.ordering.searchv14.filterv14

import androidx.fragment.app.Fragment
import com.library.zomato.ordering.searchv14.tracking.FilterV14Tracker

/** The search filter screen; its apply button tracks the action and applies what [filterDataSource] holds. */
class FilterV14Fragment : Fragment() {

    interface FilterDataSource {
        fun onApply()
    }

    var filterDataSource: FilterDataSource? = null
    var lastFilterAction: FilterV14Tracker.FilterAction? = null

    fun trackFilterAction(action: FilterV14Tracker.FilterAction) {
        lastFilterAction = action
    }
}
