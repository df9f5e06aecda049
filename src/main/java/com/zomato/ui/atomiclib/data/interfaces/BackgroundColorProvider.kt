package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.ColorData

/** A list item that names the colour drawn behind it. */
interface BackgroundColorProvider {
    val bgColor: ColorData?
}
