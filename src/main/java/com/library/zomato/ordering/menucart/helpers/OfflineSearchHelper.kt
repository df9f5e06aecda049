package com.library.zomato.ordering.menucart.helpers

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Searches the loaded menu on the device: whether a row matches the text typed in the menu's search ([searchString]). */
class OfflineSearchHelper(private val menuDataCurator: MenuDataCurator, val searchString: String?) {

    /** Every row matches while nothing is searched. */
    fun isMatching(rvData: UniversalRvData): Boolean {
        val search = searchString
        return menuDataCurator.isSearchQueryEmpty(search) || menuDataCurator.isRvDataMatching(search.orEmpty(), rvData)
    }
}
