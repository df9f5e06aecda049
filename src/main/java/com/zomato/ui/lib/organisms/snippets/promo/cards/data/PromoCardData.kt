package com.zomato.ui.lib.organisms.snippets.promo.cards.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A promo card of the promos page (its list rows extend it). */
open class PromoCardData : UniversalRvData, Serializable {
    /** The card's voucher code; a card without one offers nothing to apply. */
    @Expose @SerializedName("voucher")
    var voucher: String? = null
}
