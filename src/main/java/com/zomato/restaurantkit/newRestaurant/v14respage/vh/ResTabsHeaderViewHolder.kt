package com.zomato.restaurantkit.newRestaurant.v14respage.vh

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The restaurant page's tabs header row (icon form); its right icon goes to [actions]. */
class ResTabsHeaderViewHolder(itemView: View, val actions: Actions) : RecyclerView.ViewHolder(itemView) {
    interface Actions {
        fun onRightIconClicked(clickAction: ActionItemData?)
    }
}
