package com.library.zomato.ordering.menucart.models

/** Why the customisation page opens: to edit an item in the cart, or to repeat one with its choices. */
enum class CustomizationType {
    Cart,
    Repeat,
}
