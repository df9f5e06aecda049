package com.zomato.ui.atomiclib.utils.rv.helper

/** A snippet view that shows one item of [T]. */
interface DataRenderer<T> {
    fun setData(data: T?)
}
