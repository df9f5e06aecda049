package com.zomato.android.zcommons.filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The search page's server data: its filter pills and the billboard shown above the results. */
class SearchData : Serializable {

    /** One filter pill. */
    class FilterInfo : Serializable

    /** The billboard (banner) at the top of a page. */
    class BillBoardInfo : Serializable

    @SerializedName("filter_info")
    @Expose
    var filterInfo: FilterInfo? = null

    @SerializedName("billboard_info")
    @Expose
    var billboardInfo: BillBoardInfo? = null
}
