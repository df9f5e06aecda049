package com.zomato.ui.atomiclib.utils

import android.app.Activity

/** List and screen helpers of the UI kit's click handling. */
object CommonUtils {
    /** The item at [index], or null for a null list or an index out of range. */
    @JvmStatic
    fun <T> safeGet(index: Int, list: List<T>?): T? = ListUtils2.safeGet(index, list)

    /** Closes [activity] (unless it is already finishing). */
    @JvmStatic
    fun exitActivity(activity: Activity?) = ListUtils2.closeActivity(activity)
}
