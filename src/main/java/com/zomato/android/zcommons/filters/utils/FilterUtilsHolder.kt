package com.zomato.android.zcommons.filters.utils

import com.zomato.android.zcommons.filters.data.FilterObject

/** The filter helpers a filter sheet applies its selection through. */
object FilterUtilsHolder {

    /** Applies a filter selection on the screen that opened the sheet. */
    interface FilterUtils {
        /** Applies [filters] (null: none), told by [source] which control asked. */
        fun applyFilters(filters: List<FilterObject.FilterItem>?, source: String? = null)

        companion object {
            /** [applyFilters] with its defaults as the compiled callers pass them ([mask] marks the defaulted arguments). */
            @JvmStatic
            fun applyFilters(utils: FilterUtils, filters: List<FilterObject.FilterItem>?, source: String?, @Suppress("UNUSED_PARAMETER") mask: Int) =
                utils.applyFilters(filters, source)
        }
    }
}
