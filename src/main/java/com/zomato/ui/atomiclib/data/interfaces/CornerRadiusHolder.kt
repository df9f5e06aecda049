package com.zomato.ui.atomiclib.data.interfaces

/** Data that carries the corner radius of its snippet, in dp. */
interface CornerRadiusHolder {
    var cornerRadius: Int?
}
