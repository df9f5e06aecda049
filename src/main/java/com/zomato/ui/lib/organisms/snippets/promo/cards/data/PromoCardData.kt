package com.zomato.ui.lib.organisms.snippets.promo.cards.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A promo card of the promos page (its list rows extend it). */
open class PromoCardData : UniversalRvData, Serializable
