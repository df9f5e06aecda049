package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The filter categories answer. */
class FilterCategoryResponse : Serializable {
    @SerializedName("filter_categories") @Expose var categories: ArrayList<FilterCategory>? = null

    companion object {
        /** The answer's categories by their key (in the answer's order); a category without a key is left out. */
        @JvmStatic
        fun getFiltersData(response: FilterCategoryResponse?): HashMap<String, FilterCategory> {
            val map = LinkedHashMap<String, FilterCategory>()
            response?.categories?.forEach { category -> category.key?.let { map[it] = category } }
            return map
        }
    }
}
