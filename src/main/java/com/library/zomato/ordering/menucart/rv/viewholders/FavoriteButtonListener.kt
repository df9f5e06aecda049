/*
 * Forwards a favourite-button tap to the interaction listener, only when the holder has menu item
 * data, with its adapter position and like-button data.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import com.library.zomato.ordering.menucart.helpers.ClickCallback

class FavoriteButtonListener(val holder: MenuCartActionHandler) : ClickCallback {
    override fun onClick() {
        holder.menuItemVM?.let {
            it.menuItemData?.let { item ->
                holder.interactionListener?.onFavoriteButtonClicked(item, holder.adapterPosition, holder.menuItemVM?.menuItemData?.likeSocialButtonData)
            }
        }
    }
}
