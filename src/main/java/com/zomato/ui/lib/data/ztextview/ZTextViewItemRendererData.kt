package com.zomato.ui.lib.data.ztextview

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The list item that shows a [ZTextViewItemData]. */
class ZTextViewItemRendererData(
    val data: ZTextViewItemData,
    val trackingData: ColorData? = null,
) : UniversalRvData
