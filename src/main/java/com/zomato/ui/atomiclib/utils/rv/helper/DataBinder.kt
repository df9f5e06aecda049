package com.zomato.ui.atomiclib.utils.rv.helper

/** A view that shows one item; a list row hands it each item it is bound to. */
interface DataBinder<T> {
    fun setData(t: T?)
}
