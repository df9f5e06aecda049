/*
 * Debounced click handler for a menu item's empty area: it logs a tap event, then passes the
 * holder's current item and position to its interaction listener and refreshes the holder.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener

class MenuItemEmptyAreaClickListener(val viewHolder: MenuCartActionHandler) : DebouncedOnClickListener() {
    override fun onDebouncedClick(view: View) {
        CustomEventMetrics.create().apply {
            action = "menu_enhanced_tap"
            label = "menu_enhanced_tap_empty_area"
        }.send()
        val item: MenuItemData? = viewHolder.menuItemVM.menuItemData
        // With no item, only the event is sent.
        item?.let {
            viewHolder.interactionListener?.onMenuItemClicked(it, viewHolder.adapterPosition)
            viewHolder.refresh()
        }
    }
}
