package com.library.zomato.ordering.menucart.rv.data.customisation

import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The header row of the customisation sheet: the item's name, its description ([subtitle1]), its
 * price lines ([subtitle2], and [subtitle3] for the price before a discount) and its tag. The
 * additional info section starts collapsed.
 */
class MenuCustomisationHeaderData(
    val title: String? = null,
    val subtitle1: String? = null,
    val subtitle2: String? = null,
    val subtitle3: String? = null,
    val tagData: TagData? = null,
) : UniversalRvData {
    var isAdditionalDataExpanded: Boolean = false
}
