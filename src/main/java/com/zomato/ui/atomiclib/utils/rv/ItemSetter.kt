package com.zomato.ui.atomiclib.utils.rv

/** Puts one list item into the view that shows it. */
interface ItemSetter<T> {
    fun setItem(item: T)
}
