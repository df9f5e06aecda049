package com.zomato.ui.android.buttonSet

/** Hears the options of a set being checked and unchecked, each with the option's [T]. */
interface SelectionListener<T> {
    fun onItemChecked(item: T)
    fun onItemUnchecked(item: T)
}
