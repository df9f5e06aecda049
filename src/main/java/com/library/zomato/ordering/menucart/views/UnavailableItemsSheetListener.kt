package com.library.zomato.ordering.menucart.views

import androidx.fragment.app.DialogFragment
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.communicator.MenuCartCommunicator
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.zomato.android.zcommons.baseClasses.ComponentProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The buttons of the sheet listing saved-cart dishes that are no longer available ([sheetData] is what the
 * server sent for it): a button takes those dishes out of the cart, the cart is reloaded and the sheet closes;
 * a button with an action of its own has it resolved by the screen.
 */
class UnavailableItemsSheetListener<T>(
    private val sheetData: Any?,
    private val unavailableItems: List<OrderItem>,
    private val host: T,
    private val sheet: DialogFragment
) : ClearCartBottomSheet.Listener where T : ComponentProvider, T : CartActionListener, T : MenuCartCommunicator {

    override fun onButtonClicked(clickAction: ActionItemData?) {
        val selectedItems = host.get(MenuCartRepository::class.java)?.selectedItems
        if (selectedItems != null) {
            unavailableItems.forEach { item ->
                val itemId = item.getItem_id() ?: return@forEach
                val lines = selectedItems[itemId] ?: return@forEach
                lines.remove(item)
                if (lines.isEmpty()) selectedItems.remove(itemId)
            }
            host.refreshCart()
        }
        clickAction?.let { host.resolveAction(it) }
        sheet.dismissAllowingStateLoss()
    }
}
