package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** The colours of the menu's bottom search sheet. */
data class SearchBottomSheetColorConfig(
    val bgColor: ColorData? = null,
    val searchBarColor: ColorData? = null
) : Serializable
