package com.zomato.crystal.view.snippets.viewholder

import android.content.Context
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.organisms.snippets.crystal.data.DishRatingSnippetData

/** The "rate your dishes" row: its stars, and the count shown once a rating was given. */
class CrystalDishRatingVH(
    itemView: View,
    val ratingContainer: View,
    val ratingBar: DishRatingBar,
    val ratingCountView: TextView
) : RecyclerView.ViewHolder(itemView) {

    class DishRatingBar(context: Context) : RatingBar(context) {
        fun setRating(value: Int) {
            rating = value.toFloat()
        }
    }

    /** Draws a rating: the stars always, the container and count only for a rating above 0. */
    inner class Presenter {
        fun bindData(data: DishRatingSnippetData) {
            val value = data.rating?.value ?: 0
            ratingBar.rating = value.toFloat()
            val shown = if (value > 0) View.VISIBLE else View.GONE
            ratingContainer.visibility = shown
            ratingCountView.visibility = shown
            ratingCountView.text = value.toString()
        }
    }

    val presenter = Presenter()
}
