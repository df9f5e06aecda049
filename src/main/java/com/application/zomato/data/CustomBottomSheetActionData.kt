package com.application.zomato.data

import java.io.Serializable

/** The "open_custom_bottom_sheet" action: which page the sheet shows, and its data. */
data class CustomBottomSheetActionData(
    val type: String?,
    val data: Serializable?
) : Serializable
