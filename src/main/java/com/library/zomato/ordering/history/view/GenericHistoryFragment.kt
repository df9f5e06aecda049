package com.library.zomato.ordering.history.view

import com.zomato.android.zcommons.baseClasses.BaseFragment

/** A list of past orders or bookings; a refresh event reloads it, with the event's postback params if any. */
class GenericHistoryFragment : BaseFragment() {

    /** Loads the history list from its first page. */
    interface HistoryViewModel {
        fun getInitialData()
        fun getInitialDataWithPostBackParam(postbackParams: String)
    }

    lateinit var historyViewModel: HistoryViewModel

    fun getSearchViewModel(): HistoryViewModel = historyViewModel
}
