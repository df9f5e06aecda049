package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** The colours a restaurant's menu page is drawn in. */
data class MenuColorConfig(
    val bgColor: ColorData? = null,
    val headerColor: ColorData? = null,
    val searchBottomSheetColorConfig: SearchBottomSheetColorConfig? = null
) : Serializable
