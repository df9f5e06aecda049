package com.zomato.ui.lib.organisms.snippets.pancake

import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData

/** What a PancakeView draws: a title and a stack of coloured discs, at most [maxLimit] of them. */
class ZPancakeData(
    val titleData: ZTextData? = null,
    val maxLimit: Int? = null,
    val items: ArrayList<ZPancakeItem>? = null,
)

/** One disc of the stack, in its colour. */
class ZPancakeItem(val colorData: ZColorData? = null)
