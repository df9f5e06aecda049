package com.zomato.library.locations.search.recyclerview.views

import android.app.Activity
import android.content.Context
import android.view.MenuItem
import android.widget.PopupMenu
import com.zomato.commons.helpers.CommonsHelper
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicInitHolder

/** A saved address's options menu: the item id is the option's index; its action runs on the screen. */
class LocationMenuClickListener(
    private val locationItemView: LocationItemView,
    private val context: Context
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val buttonData = CommonsHelper.getOrNull(item.itemId, locationItemView.locationItemData?.actionsList) as ButtonData?
            ?: return false
        val activity = context as? Activity ?: return false
        AtomicInitHolder.provider?.resolveClickAction(activity, buttonData.clickAction)
        return true
    }
}
