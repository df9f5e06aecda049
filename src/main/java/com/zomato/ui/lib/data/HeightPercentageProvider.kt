package com.zomato.ui.lib.data

/** A list item whose height is a share of the list's height. */
interface HeightPercentageProvider {
    val heightPercentage: Float?
}
