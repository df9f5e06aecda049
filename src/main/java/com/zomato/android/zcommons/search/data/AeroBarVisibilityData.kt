package com.zomato.android.zcommons.search.data

import com.zomato.android.zcommons.aerobar.AeroBarData
import java.io.Serializable

/** Whether a page shows the aero bar, and the bar it shows. */
data class AeroBarVisibilityData(
    val showAeroBar: Boolean = false,
    val aeroBarData: AeroBarData? = null
) : Serializable
