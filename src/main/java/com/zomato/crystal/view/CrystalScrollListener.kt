package com.zomato.crystal.view

/** Told how far the order-tracking page's sheet has scrolled. */
interface CrystalScrollListener {
    fun onScrolled(offset: Float, fraction: Float)
}
