package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.CalculateCart
import com.library.zomato.ordering.menucart.gold.data.GoldData
import java.io.Serializable

/** The cart as the server last computed it ([cart]), with the offers it shows by promo code. */
class CartData(val cart: CalculateCart) : Serializable {

    /** The delivery address and the gold membership of the computed cart. */
    val address: String?
        get() = cart.address
    val goldData: GoldData?
        get() = cart.goldData

    val promoCodeOfferSnippetData: CalculateCart.PromoCodeOfferSnippetData?
        get() = cart.promoCodeOfferSnippetData
}
