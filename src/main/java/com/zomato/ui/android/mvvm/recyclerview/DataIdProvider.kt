package com.zomato.ui.android.mvvm.recyclerview

/** A list row with a stable id, so a list can tell whether a new row is the same one it shows. */
interface DataIdProvider {
    fun getDataId(): Int
}
