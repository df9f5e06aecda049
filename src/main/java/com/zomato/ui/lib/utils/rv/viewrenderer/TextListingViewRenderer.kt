/*
 * Binds text listing rows built in code. createViewHolder makes a full-width ZTextView with 16 dp
 * padding. bindView sets its title and a white background whose top and bottom corners come from
 * the item. It also sets side margins of 16 dp, top and bottom margins from the item's spacing
 * configuration, and a tap that hands the item to the optional Interaction.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer
import com.zomato.ui.lib.data.listing.TextListingData

/** Renders [TextListingData] rows (the title on a white card with the row's corners); a tap on a row goes to its [Interaction]. */
class TextListingViewRenderer(private val interaction: Interaction? = null) :
    DataRenderer<TextListingData, TextListingViewRenderer.TextListingViewHolder>(TextListingData::class.java) {

    interface Interaction {
        fun onTextListingClicked(data: TextListingData)
    }

    class TextListingViewHolder(val titleView: ZTextView) : RecyclerView.ViewHolder(titleView)

    override fun createViewHolder(parent: ViewGroup): TextListingViewHolder {
        val padding = AtomicViewUtils.dpToPx(16)
        return TextListingViewHolder(ZTextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(padding, padding, padding, padding)
        })
    }

    override fun bindView(item: TextListingData, holder: TextListingViewHolder?) {
        val view = holder?.titleView ?: return
        AtomicViewUtils.setTextData(view, item.title)
        val top = item.topRadius ?: 0f
        val bottom = item.bottomRadius ?: 0f
        view.background = GradientDrawable().apply {
            setColor(Color.WHITE)
            // cornerRadii takes four x/y pairs, clockwise from the top-left corner, so the first
            // four values round the top corners and the last four round the bottom ones. For
            // example, topRadius 12 with a null bottomRadius gives a card rounded only on top.
            cornerRadii = floatArrayOf(top, top, top, top, bottom, bottom, bottom, bottom)
        }
        val side = AtomicViewUtils.dpToPx(16)
        (view.layoutParams as? ViewGroup.MarginLayoutParams)
            ?.setMargins(side, item.spacingConfiguration?.top ?: 0, side, item.spacingConfiguration?.bottom ?: 0)
        view.setOnClickListener { interaction?.onTextListingClicked(item) }
    }
}
