package com.zomato.ui.atomiclib.data.interfaces

/** Data that keeps the height, in pixels, its view last measured, so a rebind keeps the same size. */
interface HeightHolder {
    var height: Int
}
