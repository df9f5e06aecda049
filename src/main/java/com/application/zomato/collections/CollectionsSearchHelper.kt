package com.application.zomato.collections

/** The collections search box; its [autocompleteListener] hears which suggestion was picked. */
class CollectionsSearchHelper(val autocompleteListener: AutocompleteListener) {

    interface AutocompleteListener {
        /** The suggestion at [position] was picked; [fromKeyboard] when by the keyboard's action. */
        fun g(position: Int, fromKeyboard: Boolean)
    }
}
