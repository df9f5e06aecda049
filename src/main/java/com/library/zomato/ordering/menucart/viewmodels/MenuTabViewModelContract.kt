/*
 * Lets a menu tab reach its view model, the menu data curator, an item-update LiveData, and the
 * section titles paired with row data.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import com.library.zomato.ordering.menucart.helpers.MenuDataCurator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlin.Pair

interface MenuTabViewModelContract {
    val updateItemEvent: LiveData<Any>
    val menuDataCurator: MenuDataCurator
    fun getItemsWithTitles(): Pair<List<String>, UniversalRvData>
    fun getMenuTabViewModel(): MenuTabFragmentViewModelImpl
}
