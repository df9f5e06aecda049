package com.library.zomato.ordering.newpromos.view.model

import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoCardData

/** A promo card as a row of the promo page's list. */
class PromoVHData : PromoCardData()
