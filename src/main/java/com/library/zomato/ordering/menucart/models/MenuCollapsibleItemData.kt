package com.library.zomato.ordering.menucart.models

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A menu row that hides the rest of its section's dishes ([hiddenItems]) until tapped; tapping
 * toggles [isExpanded].
 */
class MenuCollapsibleItemData(
    val id: String? = null,
    val hiddenItems: List<UniversalRvData> = emptyList(),
    var isExpanded: Boolean = false
) : UniversalRvData
