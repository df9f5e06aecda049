/*
 * Lists what a menu item list needs from its host: LiveData for loading, updates, pending work,
 * indexed selection and toasts. It also needs the menu repository and helper, per-section items,
 * and callbacks for clicks, quantity changes, additions, removals and item messages.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.repo.MenuRepository
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.cart.EDVIndexedData
import com.zomato.commons.common.CommonEventData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlin.Pair

interface MenuItemCallbacks {

    /**
     * These return star-projected MutableLiveData, so callers can read values only as Any? and
     * cannot post to them without a cast.
     */
    fun getLoadingState(): MutableLiveData<*>
    fun getUpdateData(): MutableLiveData<*>
    fun getRepo(): MenuRepository
    fun getItemsForSection(position: Int): List<UniversalRvData>
    fun getPendingEvent(): MutableLiveData<*>?
    fun onItemClicked(item: MenuItemData, position: Int)
    fun onItemQuantityChanged(item: MenuItemData, quantity: Int)
    fun getHelper(): MenuCartHelper
    fun getIndexedSelection(): LiveData<EDVIndexedData<Pair<Int, Boolean>>>
    fun getToastEvent(): LiveData<CommonEventData<String>>
    fun onItemChanged(position: Int, itemData: MenuItemData, id: Int, isAdding: Boolean)
    fun onItemRemoved(itemData: MenuItemData)
    fun onItemAdded(itemData: MenuItemData)
    fun onItemMessage(id: Int, message: String)
}
