package com.zomato.android.zcommons.utils

import androidx.lifecycle.MutableLiveData

/** A screen that tells whether its soft keyboard is shown (true) or hidden. */
interface KeyboardStateProvider {
    fun getKeyboardStateLiveData(): MutableLiveData<Boolean>
}
