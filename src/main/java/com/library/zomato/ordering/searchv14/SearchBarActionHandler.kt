package com.library.zomato.ordering.searchv14

import com.zomato.ui.atomiclib.data.SearchBarData

/** A page that acts on its header's search bar: the icon at the bar's end was tapped. */
interface SearchBarActionHandler {
    fun onSearchBarTrailingIconClicked(data: SearchBarData?)
}
