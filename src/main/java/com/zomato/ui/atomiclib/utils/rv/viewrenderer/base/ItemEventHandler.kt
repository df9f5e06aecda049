package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

/** Told about events on the items of a row (here, when a row is bound and when its visibility changes). */
interface ItemEventHandler<T> {
    fun onItemBound(item: T)
    fun onVisibilityChanged(item: T, visible: Boolean)
}
