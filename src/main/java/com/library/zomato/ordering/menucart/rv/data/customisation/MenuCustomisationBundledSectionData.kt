package com.library.zomato.ordering.menucart.rv.data.customisation

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A bundled section of the customisation sheet: its [title] and a row of cards ([itemsList]), in a
 * box whose bottom corners are rounded by [bottomRadius] pixels.
 */
class MenuCustomisationBundledSectionData(
    val title: TextData? = null,
    val itemsList: List<MenuCustomisationBundledItemData>? = null,
    val bottomRadius: Float? = null,
) : UniversalRvData
