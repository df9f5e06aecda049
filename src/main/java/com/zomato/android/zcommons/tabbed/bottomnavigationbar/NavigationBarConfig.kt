package com.zomato.android.zcommons.tabbed.bottomnavigationbar

import com.zomato.ui.atomiclib.data.text.TextSizeData

/** The bottom bar's look from the home response: the font of a selected and of an unselected tab's text. */
class NavigationBarConfig(private val selectedTextSize: TextSizeData?, private val unselectedTextSize: TextSizeData?) {
    fun getSelectedTextSize(): TextSizeData? = selectedTextSize
    fun getUnselectedTextSize(): TextSizeData? = unselectedTextSize
}
