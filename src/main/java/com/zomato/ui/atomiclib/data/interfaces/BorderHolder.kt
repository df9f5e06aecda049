package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.image.Border

/** Data that carries the border drawn around its snippet. */
interface BorderHolder {
    var border: Border?
}
