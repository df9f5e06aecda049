package com.library.zomato.ordering.db

/** Which saved cart a row holds: the restaurant page's cart, or the home screen's instant cart. */
enum class SavedCartIdentifier {
    O2_CART,
    INSTANT_CART,
}
