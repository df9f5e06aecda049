package com.zomato.ui.atomiclib.utils.rv.interfaces

import com.zomato.ui.atomiclib.data.HighlightData

/** A list item that asks to be highlighted. */
interface HighlightDataProvider {
    val highlightData: HighlightData?
}
