package com.zomato.restaurantkit.newRestaurant.v14respage.vh

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** An event row of the restaurant page; a tap hands the event's deeplink to [listener]. */
class ResEventItemVH(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onEventDeeplinkClicked(url: String)
    }
}
