package com.zomato.ui.atomiclib.utils.rv.data

/** Space in px around one list item: [left], [right], [top], [bottom]. */
open class SpacingConfiguration(
    val left: Int = 0,
    val right: Int = 0,
    val top: Int = 0,
    val bottom: Int = 0,
)
