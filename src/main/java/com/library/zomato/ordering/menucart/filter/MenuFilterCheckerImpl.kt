package com.library.zomato.ordering.menucart.filter

import com.zomato.android.zcommons.filters.bottomsheet.FilterOptions
import com.zomato.android.zcommons.filters.data.FilterObject

/** Which way a filter combines with the others. */
object MenuFilterCheckerImpl {
    /**
     * Filters of a group (those with a parent, e.g. "Veg" and "Egg" under "Diet") are alternatives:
     * OR. A filter on its own must hold with the rest: AND.
     */
    fun getFilterOption(filter: FilterObject.FilterItem): FilterOptions =
        if (filter.parentModelID.isNullOrEmpty()) FilterOptions.AND else FilterOptions.OR
}
