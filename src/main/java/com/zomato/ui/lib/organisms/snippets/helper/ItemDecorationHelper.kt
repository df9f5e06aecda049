package com.zomato.ui.lib.organisms.snippets.helper

import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemDecorationData

/** Decorates a list's items by the data a screen's [DataProvider] gives for each position. */
class ItemDecorationHelper {

    interface DataProvider {
        /** The decoration of the item at [position]; null leaves it undecorated. */
        fun getDecorationData(position: Int): ItemDecorationData?
    }
}
