/*
 * Refreshes the cart through the view model on any signal, ignoring its value.
 */
package com.library.zomato.ordering.menucart.views

internal class CartFragmentRefreshCallback(
    private val fragment: BaseCartFragment
) : (Any) -> Unit {

    override fun invoke(it: Any) {
        fragment.getCartViewModel()?.refreshCart()
    }
}
