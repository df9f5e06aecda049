package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The menu's promo row (v7) with a switcher: a tap on [switcherContainer] goes, with the row's
 * [promoData], to [interaction].
 */
class MenuPromoV7ViewHolder(
    itemView: View,
    val switcherContainer: View,
    val interaction: Interaction?,
) : RecyclerView.ViewHolder(itemView) {

    /** Told that the promo's switcher was tapped. */
    fun interface Interaction {
        fun onMenuPromoV7SwitcherContainerClicked(promoData: UniversalRvData, switcherContainer: View)
    }

    var promoData: UniversalRvData? = null
}
