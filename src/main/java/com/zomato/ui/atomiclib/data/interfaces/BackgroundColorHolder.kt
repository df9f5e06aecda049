package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.ColorData

/** Data that carries the background colour of its snippet. */
interface BackgroundColorHolder {
    var bgColor: ColorData?
}
