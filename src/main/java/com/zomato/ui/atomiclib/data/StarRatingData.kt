package com.zomato.ui.atomiclib.data

/** A rating shown as a star with its value ([tagText]) and the count under it ([subtitle]). */
open class StarRatingData : RatingData()
