package com.library.zomato.ordering.data

/** How an item opened for customisation goes into the cart. */
enum class AddAction {
    ADD_NEW,
}
