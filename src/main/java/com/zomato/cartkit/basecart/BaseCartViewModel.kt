package com.zomato.cartkit.basecart

/** A cart screen's state: the cart page the server last sent. */
interface BaseCartViewModel {
    val cartPageResponse: BaseCartPageResponse?
}
