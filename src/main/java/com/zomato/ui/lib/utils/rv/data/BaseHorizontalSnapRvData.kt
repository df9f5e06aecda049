package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A carousel whose items snap to the middle one, which is the selected one. */
open class BaseHorizontalSnapRvData @JvmOverloads constructor(
    items: List<UniversalRvData>? = null
) : HorizontalSnapRvData(items)
