package com.zomato.android.zcommons.search.data

import com.zomato.android.zcommons.aerobar.AeroBarData
import java.io.Serializable

/** Whether the search page shows its aero bar ([isVisible]) and the bar it shows. */
class SearchFilterData(
    val isVisible: Boolean = false,
    val aeroBarData: AeroBarData? = null,
) : Serializable
