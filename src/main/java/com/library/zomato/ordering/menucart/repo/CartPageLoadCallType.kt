package com.library.zomato.ordering.menucart.repo

/** Why the cart page was loaded: the kept cart had expired, a load was already running, or the kept cart was still fresh. */
enum class CartPageLoadCallType {
    EXPIRED,
    CONCURRENT,
    NOT_EXPIRED,
}
