package com.zomato.ui.atomiclib.utils.rv.adapter

/** The list adapter's row removal, as its helpers see it. */
interface HelperAdapter {
    /** Removes the row at [index]; an index out of the list does nothing. */
    fun removeItem(index: Int)
}
