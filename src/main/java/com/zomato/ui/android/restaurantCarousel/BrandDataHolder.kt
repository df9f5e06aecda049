package com.zomato.ui.android.restaurantCarousel

import java.io.Serializable

/** The brand a restaurant's photo carousel belongs to; its presence alone changes the carousel's padding. */
class BrandDataHolder : Serializable
