package com.library.zomato.ordering.searchv14.filterv14

import com.zomato.android.zcommons.filters.data.FilterObject

/** Told when a filter of a search or menu filter rail is tapped. */
interface FilterV14Callback {
    fun onFilterV14Clicked(filterItem: FilterObject.FilterItem)
}
