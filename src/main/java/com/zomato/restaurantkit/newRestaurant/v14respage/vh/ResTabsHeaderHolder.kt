package com.zomato.restaurantkit.newRestaurant.v14respage.vh

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The restaurant page's tabs header row; its right button goes to [pageActions]. */
class ResTabsHeaderHolder(itemView: View, val pageActions: PageActions) : RecyclerView.ViewHolder(itemView) {
    interface PageActions {
        fun onRightButtonClicked(clickAction: ActionItemData?)
    }
}
