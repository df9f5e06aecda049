package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.PromoHeaderData
import java.io.Serializable

/** The cart's promo strip: the promo header it shows, whose state and button decide what a tap does. */
data class CartPromoStripData(
    @SerializedName("promo_header")
    @Expose
    val promoHeaderData: PromoHeaderData? = null
) : Serializable
