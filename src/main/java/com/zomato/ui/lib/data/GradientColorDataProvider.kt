package com.zomato.ui.lib.data

import com.zomato.ui.atomiclib.data.GradientColorData

/** A list item that carries a gradient background (its colours and corner radius). */
interface GradientColorDataProvider {
    val gradientColorData: GradientColorData?
}
