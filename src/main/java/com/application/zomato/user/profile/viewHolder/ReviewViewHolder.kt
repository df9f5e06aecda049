package com.application.zomato.user.profile.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The row of a review on the profile; [item] is what the row shows (a review item of the page's view model). */
class ReviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var item: Any? = null
}
