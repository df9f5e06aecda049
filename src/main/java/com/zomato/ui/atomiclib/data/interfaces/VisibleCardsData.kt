package com.zomato.ui.atomiclib.data.interfaces

/** A card of a horizontal list that says how many cards the screen width shows at once. */
interface VisibleCardsData {
    val visibleCards: Float?
}
