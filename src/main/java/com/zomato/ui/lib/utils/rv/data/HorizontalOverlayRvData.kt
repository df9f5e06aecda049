package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A horizontal list of cards drawn over the row before it. */
class HorizontalOverlayRvData(
    override val horizontalListItems: MutableList<UniversalRvData>? = null,
) : HorizontalListData
