package com.zomato.ui.atomiclib.utils.rv.interfaces

/** An item of a horizontal list that says how many cards fit the screen and whether to offset them. */
interface VisibleCardsHolder {
    var visibleCards: Float?
    var shouldAddOffset: Boolean?
}
