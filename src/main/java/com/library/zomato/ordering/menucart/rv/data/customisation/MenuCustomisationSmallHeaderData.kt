package com.library.zomato.ordering.menucart.rv.data.customisation

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The compact header of the customisation sheet: the item's title. */
data class MenuCustomisationSmallHeaderData(
    val title: TextData?,
) : UniversalRvData
