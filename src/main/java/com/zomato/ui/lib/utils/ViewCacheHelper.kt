package com.zomato.ui.lib.utils

import android.content.Context
import android.view.ViewGroup
import java.lang.ref.WeakReference

/** Builds list rows ([T]) ahead of time, so that the list need not inflate them when it first shows. */
interface ViewCacheHelper<T> {
    fun init(context: WeakReference<Context>, numberOfItems: Int, viewGroup: ViewGroup?)

    fun clear()
}
