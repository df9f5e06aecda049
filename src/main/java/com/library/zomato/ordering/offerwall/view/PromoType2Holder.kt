package com.library.zomato.ordering.offerwall.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A promo row of the offer wall with a know-more button, whose tap goes to [listener]. */
class PromoType2Holder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onKnowMoreClicked(promoData: PromoSnippetData?, extra: Any?)
    }

    var promoData: PromoSnippetData? = null
}
