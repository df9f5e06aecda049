package com.library.zomato.ordering.menucart.gold

/** Told by the gold plan page inside a sheet when it has loaded. */
interface GoldPlanActionListener {
    fun onPageLoaded()
}
