package com.zomato.restaurantkit.newRestaurant.v14respage.vh

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A review post on the restaurant page; a tap on its rating info goes to [interaction]. */
class PostViewHolder(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onRatingInfoClicked(actionItemData: ActionItemData)

        fun onPostClicked(postKey: String) {}

        fun onPostKeyClicked(postKey: String) = onPostClicked(postKey)
    }

    val listener: Interaction get() = interaction
    val postListener: Interaction get() = interaction
}
