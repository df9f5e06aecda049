package com.zomato.crystal.view.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** One rating tag row; [bindRating] shows the tag's rating as selected or not. */
class RatingTagHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var ratingView: FeedbackRateView? = null
    var rating: Int = 0
    var selected: Boolean = false

    fun bindRating(rating: Int, selected: Boolean) {
        this.rating = rating
        this.selected = selected
        itemView.isSelected = selected
    }
}
