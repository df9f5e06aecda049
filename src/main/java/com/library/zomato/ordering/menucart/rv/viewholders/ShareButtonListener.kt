/*
 * Handles a share tap by swapping the share icon for a progress view and passing the item id,
 * adapter position and share data to the interaction listener.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import com.library.zomato.ordering.menucart.helpers.ClickCallback
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper

class ShareButtonListener(val holder: MenuCartActionHandler): ClickCallback {
    override fun onClick() {
        // Without menu item data the tap is ignored and the icon stays.
        val item = holder.menuItemVM.menuItemData?:return
        holder.shareProgressView?.setVisibility(View.VISIBLE)
        holder.shareIconView?.setVisibility(View.GONE)
        holder.interactionListener?.onShareButtonClicked(item.id, holder.getAdapterPosition(),
            MenuCartHelper.getShareData(holder.menuItemVM.menuItemData?.shareSocialButtonData,
                holder.menuItemVM.menuItemData?.sharePostBody))
    }
}
