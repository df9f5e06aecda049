package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** A promo header as a list row, with the row's background colour. */
data class PromoHeaderDataWrapper(
    val promoHeaderData: PromoHeaderData? = null,
    val bgColor: ColorData? = null
) : Serializable
