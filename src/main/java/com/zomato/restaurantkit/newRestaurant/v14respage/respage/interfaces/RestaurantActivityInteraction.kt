/*
 * Contract between the restaurant kit and the activity hosting the page. The getters hand out
 * shared objects: repository, snippet view model, adapter interaction and callbacks. Each one is
 * nullable, so callers must cope with a host that has none. The other methods are commands the kit
 * sends upward, such as opening sheets, showing tab items or forwarding a click action.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces

import android.view.View
import com.zomato.restaurantkit.newRestaurant.v14respage.models.ZFloatingBarData
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.repo.RestaurantRepo
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.repo.SnippetRestaurantViewModel
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.RestaurantAdapterInteractionImpl
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.zdatakit.restaurantModals.BottomSheetType

/**
 * The restaurant page host (the activity that holds the restaurant and menu screens): what the
 * restaurant kit's sections, header and sheets ask of it ([RestaurantActivityInteractionImpl]
 * holds the kit's defaults for the page-only parts).
 */
interface RestaurantActivityInteraction {
    /**
     * Returns null when the host has no repository, and every use must check for that.
     */
    fun getRestaurantRepo(): RestaurantRepo?

    fun getSnippetViewModel(): SnippetRestaurantViewModel?

    fun getAdapterInteraction(): RestaurantAdapterInteractionImpl?

    fun getRestaurantInteraction(): RestaurantCallback?

    fun getRestaurantActivityListener(): RestaurantActivityListener?

    fun showLoginBottomSheet()

    fun showAddressSelectionBottomSheet()

    /**
     * items is an untyped list, so the host has to check the element types itself.
     */
    fun showTabItems(tabId: String?, pageTitle: String, items: List<*>)

    /**
     * The list is nullable, so implementations must handle null as well as an empty list.
     */
    fun onMenuItemsChanged(updatedMenuItemsList: List<String>?)

    fun openBottomSheet(bottomSheetType: BottomSheetType, sourcePageId: String?)

    fun handleSnippetsWithButton(list: List<UniversalRvData>, clickAction: ButtonData?)

    /**
     * Same as above: itemList may be null.
     */
    fun onListChanged(itemList: List<String>?)

    fun forwardActionItem(actionItemData: ActionItemData)

    fun onFloatingBarShown(parentView: View, zFloatingBarData: ZFloatingBarData)
}
