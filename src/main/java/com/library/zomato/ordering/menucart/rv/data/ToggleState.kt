package com.library.zomato.ordering.menucart.rv.data

/** Whether an item or restaurant is in the user's favourites (bookmark marked) or not. */
enum class ToggleState {
    STATE_MARKED,
    STATE_UNMARKED,
}
