package com.zomato.ui.atomiclib.data.zbutton

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The list item that shows a [ZButtonItemData]. */
class ZButtonItemRendererData(
    val data: ZButtonItemData,
    val trackingData: ColorData? = null,
) : UniversalRvData
