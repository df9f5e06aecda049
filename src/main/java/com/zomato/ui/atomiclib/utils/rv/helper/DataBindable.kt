package com.zomato.ui.atomiclib.utils.rv.helper

/** A view that shows one data item. */
interface DataBindable<T> {
    fun setData(data: T?)
}
