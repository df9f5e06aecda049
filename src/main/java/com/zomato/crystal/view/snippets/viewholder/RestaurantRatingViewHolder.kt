package com.zomato.crystal.view.snippets.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.crystal.data.RestaurantRatingSnippetData

/**
 * The "rate the restaurant" row: its title, stars, the tags to pick once rated ([recyclerView]) and
 * a button; ratings and the button go to [interaction].
 */
class RestaurantRatingViewHolder(
    itemView: View,
    val titleView: TextView,
    val ratingBar: CrystalDishRatingVH.DishRatingBar,
    val recyclerView: RecyclerView,
    val buttonView: View,
    val interaction: Interaction
) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onRatingButtonClicked(clickAction: ActionItemData?, data: RestaurantRatingSnippetData)

        /** A [rating] was given (0 clears it), with its title and the tags picked for it. */
        fun onRatingChanged(rating: Int, ratingTitle: String?, selectedTagIds: ArrayList<String>)
    }

    /** Draws [data]: its title and stars; the tags show when [showTags] and a rating was given. */
    fun setData(data: RestaurantRatingSnippetData, showTags: Boolean) {
        titleView.text = data.title?.text
        val rating = data.rating?.value ?: 0
        ratingBar.setRating(rating)
        recyclerView.visibility = if (showTags && rating > 0) View.VISIBLE else View.GONE
    }
}
