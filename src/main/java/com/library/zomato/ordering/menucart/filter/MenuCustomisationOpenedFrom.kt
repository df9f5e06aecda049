package com.library.zomato.ordering.menucart.filter

/** The screen from which the customisation page was opened. */
enum class MenuCustomisationOpenedFrom {
    CART,
}
