/*
 * Unpacks an int and two strings from a triple and passes them, in order, to the fragment's
 * handler.
 */
package com.library.zomato.ordering.menucart.views

internal class CartItemTripleCallback(
    private val fragment: BaseCartFragment
) : (Triple<Int, String, String>) -> Unit {

    override fun invoke(triple: Triple<Int, String, String>) {
        fragment.handleItemTriple(triple.first, triple.second, triple.third)
    }
}
