package com.zomato.android.zcommons.baseClasses

/**
 * A host whose content fragment gets the first chance at a back press.
 */
interface BackNavigable {
    fun getContentFragment(): BackPressHandler?

    fun isBackHandled(): Boolean = getContentFragment()?.handleBackPress() == true
}
