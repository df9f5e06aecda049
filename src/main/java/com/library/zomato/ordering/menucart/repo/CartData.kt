package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.CalculateCart
import com.library.zomato.ordering.menucart.gold.data.GoldData
import java.io.Serializable

/** The cart as the server last computed it ([cart]), with the offers it shows by promo code. */
class CartData(val cart: CalculateCart) : Serializable {

    /** How the cart was loaded: shown (foreground) or kept while hidden, when the load was asked for, and why. */
    var cartMode: CartMode = CartMode.FOREGROUND
    var requestTriggerTimestamp: Long = 0L
    var cartPageLoadCallType: CartPageLoadCallType? = null

    /** The section the cart scrolls to once shown, and the cart's savings (its timed offer). */
    val scrollToSectionId: String?
        get() = cart.scrollToSectionId
    val savingsData: CalculateCart.SavingsData?
        get() = cart.savingsData

    /** The delivery address and the gold membership of the computed cart. */
    val address: String?
        get() = cart.address
    val goldData: GoldData?
        get() = cart.goldData

    val promoCodeOfferSnippetData: CalculateCart.PromoCodeOfferSnippetData?
        get() = cart.promoCodeOfferSnippetData
}
