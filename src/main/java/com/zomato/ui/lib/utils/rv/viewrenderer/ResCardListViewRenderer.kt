/*
 * Binds restaurant list rows. Each row is a plain ZTextView created in code that shows the item's
 * title, and a tap passes the item and its click action to the ResCardInteraction, with null as
 * the third argument.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.list.ResCardListData

/** Shows restaurant cards as list rows; taps go to [interaction]. */
class ResCardListViewRenderer(private val interaction: ResCardInteraction?) : DataRenderer<ResCardListData, ResCardListViewRenderer.CardViewHolder>(ResCardListData::class.java) {

    /** The card: the restaurant's name; a tap goes to the interaction. */
    class CardViewHolder(val title: ZTextView) : RecyclerView.ViewHolder(title)

    override fun createViewHolder(parent: ViewGroup): CardViewHolder = CardViewHolder(ZTextView(parent.context))

    override fun bindView(item: ResCardListData, holder: CardViewHolder?) {
        holder ?: return
        AtomicViewUtils.setTextData(holder.title, item.title)
        /**
         * The listener is set again on each bind, so a recycled row reports its current item; with
         * no interaction, the tap does nothing.
         */
        holder.itemView.setOnClickListener { interaction?.onRestaurantClick(item, item.clickAction, null) }
    }
}
