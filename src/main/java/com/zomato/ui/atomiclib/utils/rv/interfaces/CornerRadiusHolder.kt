package com.zomato.ui.atomiclib.utils.rv.interfaces

/** A list item whose top and bottom corners are rounded by the list, in dp. */
interface CornerRadiusHolder {
    var topRadius: Float?
    var bottomRadius: Float?
}
