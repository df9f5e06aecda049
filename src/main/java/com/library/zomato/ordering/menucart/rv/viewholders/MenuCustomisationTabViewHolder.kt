/*
 * Binds a customisation tab row with a title, an end icon, padding and margins from layout config,
 * a rounded background and an optional triangle. bind stores the item in tabData before styling.
 * The click listener is attached once in init with this holder, so it does not change across
 * binds. The border falls back to the fill colour and the triangle takes the fill colour, so both
 * look continuous with the tab.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.daldelia.quickdelivery.ui.screens.print.views.printknowmorebottomsheet.MultiActionClickListener
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationTabRvData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTriangle
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

class MenuCustomisationTabViewHolder(itemView: View,
                                     val communicator: MenuCustomisationTabCommunicator

) : RecyclerView.ViewHolder(itemView){

    val titleView: ZTextView = itemView.findViewById(R.id.title)
    val endIconView: ZIconFontTextView = itemView.findViewById(R.id.end_icon)
    val triangleView: ZTriangle = itemView.findViewById(R.id.triangle)

    /**
     * Null until the first bind, then replaced on each bind.
     */
    var tabData : MenuCustomisationTabRvData? = null

    init {
        itemView.setOnClickListener(MultiActionClickListener(this,21))
    }

    fun bind(data: MenuCustomisationTabRvData) {
        tabData = data
        AtomicViewUtils.bindTextData(titleView, data.title)
        AtomicViewUtils.bindIconData(endIconView, data.endIcon)
        // White is the fallback fill. With no borderColor, the stroke uses the resolved fill, so a
        // white tab without a border colour gets a white stroke.
        val bgColor = AtomicViewUtils.getColorFromData(itemView.context, data.bgColor) ?: ResourceUtils.getColor(R.color.sushi_white)
        val borderColor = AtomicViewUtils.getColorFromData(itemView.context, data.borderColor) ?: bgColor
        AtomicViewUtils.setPaddingFromLayoutConfig(itemView, data.layoutConfigData)
        AtomicViewUtils.setMarginFromLayoutConfig(itemView, data.layoutConfigData)
        AtomicViewUtils.setRoundedBackground(itemView, bgColor = bgColor, cornerRadius = data.cornerRadius, strokeColor = borderColor, strokeWidth = data.strokeWidth)

        triangleView.setColor(bgColor)
        // Visibility is set on every bind, so a recycled holder never keeps the triangle from a
        // previous tab.
        triangleView.visibility = if (data.shouldShowTriangle) View.VISIBLE else View.GONE
    }

    /**
     * Implemented by the host to receive the tapped tab's data, which may be null.
     */
    interface MenuCustomisationTabCommunicator {
        fun onTabClicked(tabData: MenuCustomisationTabRvData?)
    }
}
