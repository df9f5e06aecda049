package com.zomato.restaurantkit.newRestaurant.v14respage.vh

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** An event row of the restaurant page; a tap hands the event's deeplink to [listener]. */
class ResEventItemVH(itemView: View, val listener: EventItemListener?) : RecyclerView.ViewHolder(itemView) {

    interface EventItemListener {
        fun onEventDeeplinkClicked(url: String)
    }
}
