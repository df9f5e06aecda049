package com.library.zomato.ordering.menucart.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The menu's search-and-filter row: the search pill (shown when [searchIconVisibility]), and either
 * the pure-veg badge ([pureVeg]) or the dish filters that can be applied ([availableFilters]).
 */
class DishFilterSearchData(
    val pureVeg: Boolean = false,
    val availableFilters: List<FilterObject>? = null,
    val colorConfig: ColorConfig? = null,
    val searchIconVisibility: Boolean = true,
) : UniversalRvData {

    /** The row's background and the search pill's colours. */
    class ColorConfig(
        @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
        @SerializedName("search_color_config") @Expose val searchColorConfig: SearchColorConfig? = null,
    ) : Serializable

    class SearchColorConfig(
        @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
        @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
        @SerializedName("icon_color") @Expose val iconColor: ColorData? = null,
        @SerializedName("text_color") @Expose val textColor: ColorData? = null,
    ) : Serializable
}
