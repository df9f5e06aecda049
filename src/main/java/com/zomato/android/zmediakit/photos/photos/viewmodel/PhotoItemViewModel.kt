package com.zomato.android.zmediakit.photos.photos.viewmodel

/** A photo cell of the picker; a tap on it goes to the picker's [Interaction]. */
class PhotoItemViewModel {

    /** Hears taps on the picker's photo cells. */
    interface Interaction
}
