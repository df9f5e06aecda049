package com.zomato.crystal.viewmodel

import androidx.lifecycle.MutableLiveData

/** A tracking-page state that hears when one of its page actions went through. */
interface CrystalViewModel {
    val actionSuccessLiveData: MutableLiveData<Boolean>
}
