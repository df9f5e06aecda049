/*
 * Splits an int and string pair into the two arguments of the fragment's item-pair handler.
 */
package com.library.zomato.ordering.menucart.views

internal class CartIntPairCallback(
    private val fragment: BaseCartFragment
) : (Pair<Int, String>) -> Unit {

    override fun invoke(pair: Pair<Int, String>) {
        fragment.handleItemPair(pair.first, pair.second)
    }
}
