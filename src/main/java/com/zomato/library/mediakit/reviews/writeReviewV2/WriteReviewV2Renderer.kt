/*
 * Draws each ReviewSectionItem as a full-width WriteReviewItemView showing the item's title, and
 * passes the item's class to DataRenderer as the data type it serves. A tap on a row hands that
 * row's item to interaction, and nothing happens when interaction is null.
 */
package com.zomato.library.mediakit.reviews.writeReviewV2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.mediakit.reviews.api.model.ReviewSectionItem
import com.zomato.library.mediakit.reviews.writereview.view.WriteReviewItemView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer

/** Draws the sections of the write-review page, one [WriteReviewItemView] each; taps go to [interaction]. */
class WriteReviewV2Renderer(private val interaction: Interaction?) :
    DataRenderer<ReviewSectionItem, WriteReviewV2Renderer.SectionViewHolder>(ReviewSectionItem::class.java) {

    interface Interaction {
        fun onSectionClicked(item: ReviewSectionItem)
    }

    class SectionViewHolder(val view: WriteReviewItemView) : RecyclerView.ViewHolder(view)

    override fun createViewHolder(parent: ViewGroup): SectionViewHolder =
        SectionViewHolder(WriteReviewItemView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun bindView(item: ReviewSectionItem, holder: SectionViewHolder?) {
        val view = holder?.view ?: return
        view.titleView.text = item.title
        // Set again on every bind, so a recycled view reports the item it now shows rather than an
        // earlier one.
        view.setOnClickListener { interaction?.onSectionClicked(item) }
    }
}
