package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.repo.MenuCartRepository

/**
 * The add-ons picked in the add-on sheet before they go to the cart of [cartRepo]: [selectedItems] are the
 * picked lines by dish id; checkout is tracked only when something was picked.
 */
class AddOnHelper(val cartRepo: MenuCartRepository) {

    val selectedItems: HashMap<String, ArrayList<OrderItem>> = HashMap()

    fun getCount(): Int = cartRepo.getCartItemCount(selectedItems)

    fun getSelectedItemCount(): Int = getCount()

    fun shouldTrackCheckout(): Boolean = selectedItems.isNotEmpty()

    fun resetSelections() {
        selectedItems.clear()
    }

    companion object {
        /** The picked lines as "item id x quantity" entries; [includeNames] adds each line's name. */
        @JvmStatic
        fun getItemArrayAsString(items: HashMap<String, ArrayList<OrderItem>>?, includeNames: Boolean): String? {
            val lines = MenuCartHelper.getAllItems(items)
            if (lines.isEmpty()) return null
            return lines.joinToString(",", "[", "]") { line ->
                val name = if (includeNames) ":" + line.item_name else ""
                "${line.item_id}x${line.quantity}$name"
            }
        }
    }
}
