package com.zomato.crystal.view

/** Hears the tracking page's top section scroll: [u3] gets its offset and the fraction scrolled. */
interface CrystalTopListener {
    fun u3(f: Float, f2: Float)
}
