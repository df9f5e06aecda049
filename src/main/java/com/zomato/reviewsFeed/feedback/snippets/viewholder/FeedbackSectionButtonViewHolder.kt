/*
 * Holds one section-button row of the feedback list; data keeps the bound item, which has the same
 * type that onSectionButtonClicked receives.
 */
package com.zomato.reviewsFeed.feedback.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.reviewsFeed.feedback.data.FeedbackSectionButtonData

/** A feedback section's button; a tap goes to [listener]. */
class FeedbackSectionButtonViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onSectionButtonClicked(data: FeedbackSectionButtonData)
    }

    var data: FeedbackSectionButtonData? = null
}
