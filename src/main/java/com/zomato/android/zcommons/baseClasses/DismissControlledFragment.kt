package com.zomato.android.zcommons.baseClasses

/** A sheet that may refuse to be closed by a back press (e.g. while it holds unsaved input). */
interface DismissControlledFragment {
    fun shouldPreventDismiss(): Boolean
}
