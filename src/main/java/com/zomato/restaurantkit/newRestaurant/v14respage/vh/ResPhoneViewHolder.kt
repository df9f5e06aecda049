package com.zomato.restaurantkit.newRestaurant.v14respage.vh

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A phone number row of the restaurant page; a tap hands the number to [actions]. */
class ResPhoneViewHolder(itemView: View, val actions: Actions) : RecyclerView.ViewHolder(itemView) {
    interface Actions {
        fun onPhoneClicked(phone: String)
    }
}
