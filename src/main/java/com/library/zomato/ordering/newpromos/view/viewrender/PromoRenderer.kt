package com.library.zomato.ordering.newpromos.view.viewrender

import com.library.zomato.ordering.newpromos.view.model.PromoVHData

/** Renders promo cards in the promo list; a tap on a card goes to [interaction]. */
class PromoRenderer(private val interaction: Interaction?) {

    interface Interaction {
        fun onPromoClicked(data: PromoVHData?)
    }

    fun onPromoClicked(data: PromoVHData?) {
        interaction?.onPromoClicked(data)
    }
}

/** The name the cart dispatchers give this renderer. */
typealias PromoViewRenderer = PromoRenderer
