package com.zomato.ui.lib.organisms.snippets.inforail.type10

import java.io.Serializable

/** Info rail type 10's data; it keeps the rail's drawn height, so that a rebound rail keeps its size. */
class InfoRailDataType10 : Serializable {

    var drawnHeight: Int? = null

    fun setViewHeight(height: Int) {
        drawnHeight = height
    }
}
