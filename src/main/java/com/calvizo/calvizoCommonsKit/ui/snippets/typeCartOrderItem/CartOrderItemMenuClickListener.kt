package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem

import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import com.application.zomato.R

/** The edit/delete menu of a cart order item: the choice goes to the snippet's interaction. */
class CartOrderItemMenuClickListener(
    private val anchor: View,
    private val snippet: CartOrderItemSnippet
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean = when (item.itemId) {
        R.id.edit -> {
            snippet.interaction?.onCartOrderItemEditClicked(anchor)
            true
        }
        R.id.delete -> {
            snippet.interaction?.onCartOrderItemDeleteClicked(anchor)
            true
        }
        else -> false
    }
}
