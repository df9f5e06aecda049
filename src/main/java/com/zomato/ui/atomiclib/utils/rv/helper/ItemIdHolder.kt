package com.zomato.ui.atomiclib.utils.rv.helper

/** A list item that the list finds again by its [id]. */
interface ItemIdHolder {
    val id: String?
}
