package com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces

import android.view.View
import com.zomato.restaurantkit.newRestaurant.v14respage.models.ZFloatingBarData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.zdatakit.restaurantModals.BottomSheetType

/**
 * The restaurant kit's shared defaults for a page host that is not the restaurant page itself:
 * it holds no page, so what only the restaurant page shows (its tabs, sheets, floating bar) is
 * left undone, and there are no sections to listen to.
 */
class RestaurantActivityInteractionImpl {

    fun getRestaurantActivityListener(): RestaurantActivityListener? = null

    fun showLoginBottomSheet() {}

    fun showAddressSelectionBottomSheet() {}

    fun showTabItems(tabId: String?, pageTitle: String, items: List<*>) {}

    fun onMenuItemsChanged(updatedMenuItemsList: List<String>?) {}

    fun openBottomSheet(bottomSheetType: BottomSheetType, sourcePageId: String?) {}

    fun handleSnippetsWithButton(list: List<UniversalRvData>, clickAction: ButtonData?) {}

    fun onListChanged(itemList: List<String>?) {}

    fun onCartLayoutClicked() {}

    fun onActionItemClickedSnippetCommand(actionItemData: ActionItemData) {}

    fun forwardActionItem(actionItemData: ActionItemData) {}

    fun onFloatingBarShown(parentView: View, zFloatingBarData: ZFloatingBarData) {}
}
