package com.zomato.restaurantkit.newRestaurant.v14respage.vm

import androidx.databinding.BaseObservable
import com.zomato.ui.atomiclib.data.text.TextData

/** The timings sheet: opening hours, happy hours (their section shows only when there are some) and a note. */
class TimingsViewModel(
    val openingHours: List<TimingItemViewModel>,
    val happyHours: List<TimingItemViewModel>,
    val disclaimer: TextData?
) : BaseObservable() {
    val hasHappyHours: Boolean
        get() = happyHours.isNotEmpty()
}
