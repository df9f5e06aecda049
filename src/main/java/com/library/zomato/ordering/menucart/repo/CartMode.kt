package com.library.zomato.ordering.menucart.repo

/** Whether the cart is the screen the user sees, or is kept up to date behind the menu. */
enum class CartMode {
    FOREGROUND,
    BACKGROUND,
}
