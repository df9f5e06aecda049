package com.library.zomato.ordering.searchv14

import com.zomato.ui.lib.data.action.ReplaceSearchTextData

/** A search screen whose search bar text an action can replace. */
interface SearchTextReplacer {
    fun replaceSearchText(data: ReplaceSearchTextData)
}
