package com.zomato.ui.atomiclib.utils.rv.data

/** A pending scroll of a list: the position to bring into view, or a reset to the start. */
class RecyclerViewScrollData(
    var scrollToPos: Number? = null,
    var shouldResetScroll: Boolean = false,
)
