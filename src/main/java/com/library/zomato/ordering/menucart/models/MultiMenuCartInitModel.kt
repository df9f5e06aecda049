package com.library.zomato.ordering.menucart.models

import java.io.Serializable

/** The init models of the restaurants of one multi-restaurant order, by restaurant id. */
class MultiMenuCartInitModel(val initModels: Map<Int?, MenuCartInitModel>) : Serializable {

    /** A multi-restaurant model is the multi-restaurant flow when any of its menus takes part in it. */
    fun isMroFlow(): Boolean = initModels.values.any { it.isMroFlow() }
}
