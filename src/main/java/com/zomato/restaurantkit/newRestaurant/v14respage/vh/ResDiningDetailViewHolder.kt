package com.zomato.restaurantkit.newRestaurant.v14respage.vh

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The dining-details row of the restaurant page; its button's action goes to [interaction]. */
class ResDiningDetailViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onActionItemClicked(actionItemData: ActionItemData, isFromHeader: Boolean)
    }
}
