package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A horizontal rail whose items snap into place as it scrolls. */
open class HorizontalSnapRvData @JvmOverloads constructor(
    items: List<UniversalRvData>? = null,
    spanCount: Int = 1
) : HorizontalRvData(items, spanCount)
