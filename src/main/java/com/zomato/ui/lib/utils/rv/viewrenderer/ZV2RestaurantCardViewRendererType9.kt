package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.v2type9.ZV2RestaurantCardDataType9

/** Shows restaurant cards (v2 type 9) in a list; taps go to [interaction] when one is given. */
class ZV2RestaurantCardViewRendererType9(private val interaction: ResCardInteraction? = null) : DataRenderer<ZV2RestaurantCardDataType9, ZV2RestaurantCardViewRendererType9.CardViewHolder>(ZV2RestaurantCardDataType9::class.java) {

    /** The card: the restaurant's name; a tap goes to the interaction. */
    class CardViewHolder(val title: ZTextView) : RecyclerView.ViewHolder(title)

    override fun createViewHolder(parent: ViewGroup): CardViewHolder = CardViewHolder(ZTextView(parent.context))

    override fun bindView(item: ZV2RestaurantCardDataType9, holder: CardViewHolder?) {
        holder ?: return
        AtomicViewUtils.setTextData(holder.title, item.title)
        holder.itemView.setOnClickListener { interaction?.onRestaurantClick(item, item.clickAction, null) }
    }
}
