package com.zomato.crystal.viewmodel

import androidx.lifecycle.MutableLiveData

/** A tracking-page state that hears when one of its page actions went through. */
interface CrystalViewModel {
    val actionSuccessLiveData: MutableLiveData<Boolean>

    /** The page's sheet over the top section scrolled: its offset [f] and the fraction [f2] of its range (the map header's model keeps it). */
    fun u3(f: Float, f2: Float) {}
}
