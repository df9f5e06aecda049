package com.zomato.crystal.viewmodel

import androidx.lifecycle.MutableLiveData

/** A tracking-page state that hears when one of its page actions went through. */
interface CrystalViewModel {
    val actionSuccessLiveData: MutableLiveData<Boolean>

    /** The page's top section scrolled: its offset [f] and the fraction [f2] of it scrolled away. */
    fun u3(f: Float, f2: Float) {}
}
