/*
 * Contract for looking up a promo card by code, returning null when none exists.
 */
package com.library.zomato.ordering.newpromos.view

import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoCardData

interface PromoCardProvider {
    fun findPromoCard(promoCode : String) : PromoCardData?
}
