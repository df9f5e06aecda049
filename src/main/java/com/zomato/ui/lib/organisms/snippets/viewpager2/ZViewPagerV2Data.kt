package com.zomato.ui.lib.organisms.snippets.viewpager2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The data of a [ZViewPagerV2]: its pages, and whether and how fast it scrolls by itself. */
class ZViewPagerV2Data(
    @SerializedName("items") @Expose val items: List<UniversalRvData>? = null,
    @SerializedName("enable_auto_scroll") @Expose val enableAutoScroll: Boolean = false,
    @SerializedName("enable_smooth_scroll") @Expose val enableSmoothScroll: Boolean? = null,
    /** Milliseconds between two pages. */
    @SerializedName("auto_scroll_duration") @Expose val autoScrollDuration: Int? = null,
) : BaseViewPagerData() {

    /** The page the pager is on (it grows past the last page; the pager wraps it round). */
    @Transient
    var currentPosition: Int = 0
}
