package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.configurable.ConfigurableResCardData

/** Shows restaurant cards whose parts the server configures; taps go to [interaction]. With [isClickable] false the cards take no taps. */
class ConfigurableResCardViewRenderer(private val interaction: ResCardInteraction?, private val isClickable: Boolean = true) : DataRenderer<ConfigurableResCardData, ConfigurableResCardViewRenderer.CardViewHolder>(ConfigurableResCardData::class.java) {

    /** The card: the restaurant's name; a tap goes to the interaction. */
    class CardViewHolder(val title: ZTextView) : RecyclerView.ViewHolder(title)

    override fun createViewHolder(parent: ViewGroup): CardViewHolder = CardViewHolder(ZTextView(parent.context))

    override fun bindView(item: ConfigurableResCardData, holder: CardViewHolder?) {
        holder ?: return
        AtomicViewUtils.setTextData(holder.title, item.title)
        holder.itemView.isClickable = isClickable
        if (isClickable) holder.itemView.setOnClickListener { interaction?.onRestaurantClick(item, item.clickAction, null) }
    }
}
