package com.zomato.restaurantkit.newRestaurant.v14respage.vh

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** An action button of the restaurant page; its action goes to [interaction]. */
class RestaurantActionViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        /** [isSecondary]: the action came from a secondary action of the button. */
        fun onActionItemClicked(actionItemData: ActionItemData, isSecondary: Boolean)
    }
}
