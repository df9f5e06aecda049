package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A snapping carousel whose items go round: after the last item comes the first again. */
class CircularHorizontalSnapRvData @JvmOverloads constructor(
    items: List<UniversalRvData>? = null,
) : BaseHorizontalSnapRvData(items)
