package com.library.zomato.ordering.menucart.helpers

/** A tap on a view of a menu or cart row, joined by [MenuCartHelper.setDebouncedClickListener]. */
fun interface ClickCallback {
    fun onClick()
}
