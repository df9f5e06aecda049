package com.zomato.library.locations.search.recyclerview.data

import com.zomato.android.zcommons.recyclerview.RvItemData

/** The "use current location" row: detecting, or the place found (subtitle), with or without its next arrow. */
data class CurrentLocationItemDataV2(
    val isDetectingLocation: Boolean = false,
    val subtitle: String? = null,
    val showNextAction: Boolean? = null,
    val showSeparator: Boolean? = null,
) : RvItemData
