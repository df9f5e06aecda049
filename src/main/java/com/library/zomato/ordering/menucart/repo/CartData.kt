package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.CalculateCart
import java.io.Serializable

/** The cart as the server last computed it ([cart]), with the offers it shows by promo code. */
class CartData(val cart: CalculateCart) : Serializable {

    val promoCodeOfferSnippetData: CalculateCart.PromoCodeOfferSnippetData?
        get() = cart.promoCodeOfferSnippetData
}
