package com.library.zomato.ordering.home

/** A child page told when its parent's toggle is flipped. */
interface ToggleListener {
    fun onToggled()
}
